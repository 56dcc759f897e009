package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's HTTP assets cache request (not served): the URL and its headers as pairs. */
public final class en {
    public final String url;
    public final String[] headerNames;
    public final String[] headerValues;

    public en(String url, String[] headerNames, String[] headerValues) {
        this.url = url;
        this.headerNames = headerNames;
        this.headerValues = headerValues;
    }
}
