package com.google.android.gms.internal.ads;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;

/** Stand-in for the ads SDK's connection failure listener (not served): fails the future. */
public final class in implements BaseGmsClient.BaseOnConnectionFailedListener {
    private final xv future;

    public in(xv future, int type) {
        this.future = future;
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        future.c(new IllegalStateException("Connection failed: " + result));
    }
}
