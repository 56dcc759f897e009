package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK internal source type that the library-derived code only wraps. */
public interface hn1 {
}
