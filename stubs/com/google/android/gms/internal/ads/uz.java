package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK internal wrapper: its kind and the source it wraps. */
public final class uz {
    public final int kind;
    public final hn1 source;

    public uz(int kind, hn1 source) {
        this.kind = kind;
        this.source = source;
    }
}
