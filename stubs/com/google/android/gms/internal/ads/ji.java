package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's flag table (not served): the flags the files read. */
public final class ji {
    /** Milliseconds the HTTP assets cache may take to answer. */
    public static final fi U3 = new fi("http_assets_cache_timeout_ms", 5000);
    /** When true, overlay events keep the presentation id that is already stored. */
    public static final fi ka = new fi("overlay_ignore_presentation_id", false);

    private ji() {
    }
}
