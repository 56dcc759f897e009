package io.buffer;

import java.nio.ByteBuffer;

import text.Utf8Codec;

public abstract class ByteBufferReader {
    public ByteBuffer buffer;
    public int index;
    public int limit;
    public int offset;

    public ByteBufferReader() {
        if (Utf8Codec.DEFAULT == null) {
            Utf8Codec.DEFAULT = new Utf8Codec(null);
        }
    }

    /**
     * An index at or past limit reads as 0. The index is relative to offset: offset 8 and i 2 read
     * at position 10.
     */
    public final int readShort(int i) {
        if (i < this.limit) {
            return this.buffer.getShort(this.offset + i);
        }
        return 0;
    }
}
