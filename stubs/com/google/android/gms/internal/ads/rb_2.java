package com.google.android.gms.internal.ads;

import cache.RemoteAssetCache;

/** Stand-in for an ads SDK internal task (not served); this role disconnects the cache's client. */
public final class rb_2 implements Runnable {
    private final RemoteAssetCache cache;

    public rb_2(int type, RemoteAssetCache cache) {
        this.cache = cache;
    }

    @Override
    public void run() {
        ((ze_2) cache.value).disconnect();
    }
}
