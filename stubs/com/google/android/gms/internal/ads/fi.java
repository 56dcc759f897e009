package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's flag (not served): a named setting with its default value. */
public final class fi {
    public final String key;
    public final Object defaultValue;

    public fi(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
