package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK internal value that the library-derived code only creates: it keeps its size. */
public final class mq1 {
    public final int size;

    public mq1(int size) {
        this.size = size;
    }
}
