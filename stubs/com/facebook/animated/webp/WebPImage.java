package com.facebook.animated.webp;

import com.facebook.imagepipeline.common.ImageDecodeOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Fresco's WebPImage, whose reader is native code that does not run here: reads the
 * WebP container (RIFF chunks VP8, VP8L, VP8X and ANMF) for the size, frames and frame durations.
 * Malformed data throws IllegalArgumentException, as Fresco's does.
 */
public class WebPImage {
    private final int width;
    private final int height;
    private final int[] frameDurations;

    private WebPImage(int width, int height, int[] frameDurations) {
        this.width = width;
        this.height = height;
        this.frameDurations = frameDurations;
    }

    public static WebPImage createFromByteArray(byte[] bytes, ImageDecodeOptions options) {
        if (bytes.length < 12 || !tag(bytes, 0, "RIFF") || !tag(bytes, 8, "WEBP")) {
            throw new IllegalArgumentException("not a WebP file");
        }
        int end = Math.min(bytes.length, 8 + (int) Math.min(Integer.MAX_VALUE - 8, uint(bytes, 4, 4)));
        int width = -1;
        int height = -1;
        List<Integer> durations = new ArrayList<>();
        int position = 12;
        while (position + 8 <= end) {
            int size = (int) uint(bytes, position + 4, 4);
            int data = position + 8;
            if (size < 0 || data + size > end) {
                throw new IllegalArgumentException("truncated WebP chunk");
            }
            if (tag(bytes, position, "VP8X") && size >= 10) {
                width = (int) uint(bytes, data + 4, 3) + 1;
                height = (int) uint(bytes, data + 7, 3) + 1;
            } else if (tag(bytes, position, "ANMF") && size >= 16) {
                durations.add((int) uint(bytes, data + 12, 3));
            } else if (width < 0 && tag(bytes, position, "VP8 ") && size >= 10) {
                width = (int) uint(bytes, data + 6, 2) & 0x3FFF;
                height = (int) uint(bytes, data + 8, 2) & 0x3FFF;
            } else if (width < 0 && tag(bytes, position, "VP8L") && size >= 5 && bytes[data] == 0x2F) {
                long bits = uint(bytes, data + 1, 4);
                width = (int) (bits & 0x3FFF) + 1;
                height = (int) ((bits >> 14) & 0x3FFF) + 1;
            }
            // Chunks are padded to an even size.
            position = data + size + (size & 1);
        }
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("no WebP image size found");
        }
        int[] frameDurations = new int[durations.isEmpty() ? 1 : durations.size()];
        for (int i = 0; i < durations.size(); i++) {
            frameDurations[i] = durations.get(i);
        }
        return new WebPImage(width, height, frameDurations);
    }

    private static boolean tag(byte[] bytes, int offset, String tag) {
        for (int i = 0; i < 4; i++) {
            if (bytes[offset + i] != tag.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    /** Reads count bytes little-endian as an unsigned value. */
    private static long uint(byte[] bytes, int offset, int count) {
        long value = 0;
        for (int i = count - 1; i >= 0; i--) {
            value = value << 8 | (bytes[offset + i] & 0xFF);
        }
        return value;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFrameCount() {
        return frameDurations.length;
    }

    public int[] getFrameDurations() {
        return frameDurations.clone();
    }

    public int getDuration() {
        int total = 0;
        for (int duration : frameDurations) {
            total += duration;
        }
        return total;
    }
}
