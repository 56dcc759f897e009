package io.buffer;

import java.nio.ByteBuffer;

import com.google.flatbuffers.Utf8;

public abstract class ByteBufferReader {
    public ByteBuffer buffer;
    public int index;
    public int limit;
    public int offset;

    public ByteBufferReader() {
        // Creates the shared UTF-8 codec on first use, as a flatbuffers Table does.
        Utf8.getDefault();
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
