package com.google.android.gms.internal.ads;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ParserException;

/** Stand-in for the ads SDK's copy of ExoPlayer's ParserException: the real one, made for a malformed container. */
public final class zv extends ParserException {
    private zv(String message, Throwable cause) {
        super(message, cause, true, C.DATA_TYPE_MEDIA);
    }

    public static zv a(String message, Throwable cause) {
        return new zv(message, cause);
    }
}
