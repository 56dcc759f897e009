package com.google.android.gms.internal.ads;

import com.google.android.exoplayer2.util.ParsableByteArray;

import java.nio.charset.Charset;

/**
 * Stand-in for the ads SDK's internal copy of ExoPlayer's ParsableByteArray: hands each read on to
 * the real ParsableByteArray and mirrors its data (a), position (b) and limit (c) in the fields the
 * library-derived code reads.
 */
public final class wx0 {
    public final ParsableByteArray parsable;
    public byte[] a;
    public int b;
    public int c;

    public wx0(byte[] data) {
        parsable = new ParsableByteArray(data);
        a = data;
        c = data.length;
    }

    private long moved(long value) {
        b = parsable.getPosition();
        return value;
    }

    public int u() {
        return (int) moved(parsable.readUnsignedByte());
    }

    public int x() {
        return (int) moved(parsable.readUnsignedShort());
    }

    public int v() {
        return (int) moved(parsable.readUnsignedInt24());
    }

    public int p() {
        return (int) moved(parsable.readInt());
    }

    public long z() {
        return moved(parsable.readLittleEndianUnsignedInt());
    }

    public long A() {
        return moved(parsable.readLong());
    }

    public long B() {
        return moved(parsable.readUnsignedInt());
    }

    public long D() {
        return moved(parsable.readUtf8EncodedLong());
    }

    public String a(int length, Charset charset) {
        String value = parsable.readString(length, charset);
        moved(0);
        return value;
    }

    public void i(int position) {
        parsable.setPosition(position);
        moved(0);
    }

    public void j(int count) {
        parsable.skipBytes(count);
        moved(0);
    }
}
