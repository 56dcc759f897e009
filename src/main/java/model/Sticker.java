package model;

import java.util.List;

/** One sticker of a pack: its file, its emojis and its size in bytes. */
public class Sticker {
    public final String imageFileName;
    public final List<String> emojis;
    /**
     * Not set by the constructor, so it stays 0 until assigned.
     */
    public long size;

    public Sticker(String imageFileName, List<String> emojis) {
        this.imageFileName = imageFileName;
        this.emojis = emojis;
    }
}
