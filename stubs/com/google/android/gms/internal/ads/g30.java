package com.google.android.gms.internal.ads;

import android.os.Bundle;

import cache.RemoteAssetCache;

import com.google.android.gms.common.internal.BaseGmsClient;

/**
 * Stand-in for an ads SDK internal class (not served) with two roles: a Vorbis comment header (the
 * vendor and the comments), and the HTTP assets cache client's connection callbacks (once connected,
 * the future gets the client held in the cache's value).
 */
public final class g30 implements BaseGmsClient.BaseConnectionCallbacks {
    public final String vendor;
    public final String[] comments;
    private final RemoteAssetCache cache;
    private final xv future;

    public g30(String vendor, String[] comments) {
        this.vendor = vendor;
        this.comments = comments;
        this.cache = null;
        this.future = null;
    }

    public g30(RemoteAssetCache cache, xv future, int type) {
        this.vendor = null;
        this.comments = null;
        this.cache = cache;
        this.future = future;
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        future.set(cache.value);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        future.c(new IllegalStateException("Connection suspended: " + cause));
    }
}
