package com.facebook.imagepipeline.nativecode;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** The app's pack-file reader (placed in this package by the minifier). */
public final class c_2 {
    /** Reads the bytes of one pack file through the sticker content provider. */
    public static byte[] m(String identifier, String fileName, ContentResolver contentResolver) throws IOException {
        Uri uri = new Uri.Builder().scheme("content").authority("ok.i.figurinhasboanoite.stickercontentprovider")
                .appendPath("stickers_asset").appendPath(identifier).appendPath(fileName).build();
        try (InputStream input = contentResolver.openInputStream(uri)) {
            if (input == null) {
                throw new IOException("cannot read sticker asset: " + identifier + "/" + fileName);
            }
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            return output.toByteArray();
        }
    }
}
