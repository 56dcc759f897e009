package com.google.android.gms.internal.ads;

import android.content.pm.PackageManager;

/** The app's API 33 package lookup flags (not Google code): none. */
public final class kr1 {
    private kr1() {
    }

    public static PackageManager.ApplicationInfoFlags b() {
        return PackageManager.ApplicationInfoFlags.of(0L);
    }
}
