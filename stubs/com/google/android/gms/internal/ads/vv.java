package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/** Stand-in for the ads SDK's internal executors (not served): a background pool and a scheduler. */
public final class vv {
    private static final ExecutorService background = Executors.newCachedThreadPool(vv::daemon);

    public static final uv a = background::execute;
    public static final ScheduledExecutorService d = Executors.newSingleThreadScheduledExecutor(vv::daemon);

    private vv() {
    }

    private static Thread daemon(Runnable runnable) {
        Thread thread = new Thread(runnable, "ads-background");
        thread.setDaemon(true);
        return thread;
    }
}
