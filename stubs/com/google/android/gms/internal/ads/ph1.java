package com.google.android.gms.internal.ads;

import com.google.protobuf.InvalidProtocolBufferException;

/** Stand-in for the ads SDK's copy of protobuf's InvalidProtocolBufferException: the real one, for invalid UTF-8. */
public final class ph1 extends InvalidProtocolBufferException {
    private ph1(String message) {
        super(message);
    }

    public static ph1 b() {
        return new ph1("Protocol message had invalid UTF-8.");
    }
}
