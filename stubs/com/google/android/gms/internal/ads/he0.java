package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK internal value that the library-derived code only creates: it keeps its size. */
public final class he0 {
    public final int size;

    public he0(int size) {
        this.size = size;
    }
}
