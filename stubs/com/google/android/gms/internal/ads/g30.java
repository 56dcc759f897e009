package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK internal class; this role is a Vorbis comment header: the vendor and the comments. */
public final class g30 {
    public final String vendor;
    public final String[] comments;

    public g30(String vendor, String[] comments) {
        this.vendor = vendor;
        this.comments = comments;
    }
}
