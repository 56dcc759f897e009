package com.google.android.gms.internal.ads;

import com.google.common.base.Function;

import java.io.IOException;
import java.io.UncheckedIOException;

/** Stand-in for the ads SDK's fetch step (not served): sends the request to the connected client. */
public final class ah0 implements Function<Object, Object> {
    private final en request;

    public ah0(en request) {
        this.request = request;
    }

    @Override
    public Object apply(Object client) {
        try {
            return ((ze_2) client).fetch(request);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
