/*
 * Checks validateStickerPack against packs whose files are served through Robolectric's content
 * resolver at the sticker provider's asset URIs, so the validator reads them as streams from those
 * URIs. pack() builds a pack, serves the same sticker bytes for every sticker and serves a 96 by
 * 96 PNG tray. webp() and png() make image files with a chosen size, padding and frame durations.
 * assertRejected requires an IllegalStateException whose message contains the expected text, and
 * each test pushes one rule just past its limit.
 */
package app.sticker.util;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import javax.imageio.ImageIO;

import model.Sticker;
import model.StickerPack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pack rules of validateStickerPack, with pack files served through the content resolver. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsValidationTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void serve(String identifier, String file, byte[] bytes) {
        // The URI is built from the provider authority, the stickers_asset path, the pack
        // identifier and the file name, and a file can only be read if a supplier was registered
        // for that exact URI.
        Uri uri = Uri.parse("content://ok.i.figurinhasboanoite.stickercontentprovider/stickers_asset/" + identifier + "/" + file);
        // The supplier makes a new stream on each call, so the same file can be opened more than
        // once.
        shadowOf(context.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
    }

    private static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank ARGB image of the given size, encoded as PNG by ImageIO.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB), "png", out);
        return out.toByteArray();
    }

    /**
     * Writes a RIFF chunk: the four-byte tag, the payload length as a little-endian 32-bit
     * integer, then the payload.
     */
    private static void chunk(ByteArrayOutputStream out, String tag, byte[] data) {
        out.writeBytes(tag.getBytes());
        out.writeBytes(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(data.length).array());
        out.writeBytes(data);
    }

    private static byte[] int24(int value) {
        // Low byte first, as WebP stores its 24-bit fields; bits above the third byte are dropped.
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16)};
    }

    /** A WebP file: one lossless frame when durations is empty, else one animation frame per duration. */
    static byte[] webp(int width, int height, int padding, int... durations) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.writeBytes("WEBP".getBytes());
        if (durations.length == 0) {
            // VP8L packs width-1 into the low 14 bits and height-1 above them; for 512 by 512 that
            // is 511 | 511 << 14.
            int bits = (width - 1) | (height - 1) << 14;
            chunk(body, "VP8L", new byte[]{0x2F, (byte) bits, (byte) (bits >> 8), (byte) (bits >> 16), (byte) (bits >> 24)});
        } else {
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            // A flags byte with the animation bit set and three reserved bytes, followed by the
            // canvas width-1 and height-1.
            header.writeBytes(new byte[]{2, 0, 0, 0});
            header.writeBytes(int24(width - 1));
            header.writeBytes(int24(height - 1));
            chunk(body, "VP8X", header.toByteArray());
            for (int duration : durations) {
                ByteArrayOutputStream frame = new ByteArrayOutputStream();
                // Each ANMF payload starts with the frame's x and y offsets, both zero, then its
                // size, its duration in ms and a flags byte of zero.
                frame.writeBytes(new byte[6]);
                frame.writeBytes(int24(width - 1));
                frame.writeBytes(int24(height - 1));
                frame.writeBytes(int24(duration));
                frame.write(0);
                chunk(body, "ANMF", frame.toByteArray());
            }
        }
        if (padding > 0) {
            // Padding only grows the file, so size limits can be reached without changing the
            // image fields.
            chunk(body, "XTRA", new byte[padding]);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The RIFF length covers everything after the RIFF header, starting at the WEBP tag.
        chunk(out, "RIFF", body.toByteArray());
        return out.toByteArray();
    }

    /** A pack of count stickers that all carry the same file bytes, with a valid tray image. */
    private StickerPack pack(String identifier, boolean animated, int count, byte[] sticker) throws Exception {
        StickerPack pack = new StickerPack(identifier, "Good night", "Publisher", "tray.png", "", "", "", "", "1",
                false, animated, false, 0);
        pack.stickers = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each sticker gets one emoji; the emoji test later swaps in a sticker with four.
            pack.stickers.add(new Sticker(i + ".webp", Collections.singletonList("\uD83D\uDE00")));
            serve(identifier, i + ".webp", sticker);
        }
        serve(identifier, "tray.png", png(96, 96));
        return pack;
    }

    private void assertRejected(StickerPack pack, String expected) {
        try {
            AppSettings.validateStickerPack(context, pack);
            // Reaching this line means validation passed, which fails the test.
            fail("expected: " + expected);
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(expected));
        }
    }

    @Test
    public void acceptsStaticAndAnimatedPacksAtTheirLimits() throws Exception {
        AppSettings.validateStickerPack(context, pack("static", false, 3, webp(512, 512, 0)));
        // 3 static and 30 animated stickers sit on the count bounds, and frames of 8 and 9992 ms
        // sit on the shortest frame and a total of 10000 ms.
        AppSettings.validateStickerPack(context, pack("animated", true, 30, webp(512, 512, 0, 8, 9992)));
    }

    @Test
    public void rejectsStickerCountsOutsideThreeToThirty() throws Exception {
        assertRejected(pack("two", false, 2, webp(512, 512, 0)), "it currently has 2");
        assertRejected(pack("many", false, 31, webp(512, 512, 0)), "it currently has 31");
    }

    @Test
    public void rejectsTextFieldsPastTheirRules() throws Exception {
        char[] name = new char[128];
        Arrays.fill(name, 'a');
        String longest = new String(name);
        // An identifier of 128 characters passes, and one more character fails.
        AppSettings.validateStickerPack(context, pack(longest, false, 3, webp(512, 512, 0)));
        assertRejected(pack(longest + "a", false, 3, webp(512, 512, 0)), "identifier cannot exceed 128 characters");
        // A .. sequence and a slash are refused even though the identifier is short.
        assertRejected(pack("a..b", false, 3, webp(512, 512, 0)), "a..b cannot contain ..");
        assertRejected(pack("a/b", false, 3, webp(512, 512, 0)), "a/b contains invalid characters");
        StickerPack pack = pack("emoji", false, 3, webp(512, 512, 0));
        pack.stickers.set(1, new Sticker("1.webp", Arrays.asList("a", "b", "c", "d")));
        // Four emojis on one sticker are refused.
        assertRejected(pack, "emoji count exceed limit");
    }

    @Test
    public void rejectsMalformedAndForeignLinks() throws Exception {
        StickerPack pack = pack("links", false, 3, webp(512, 512, 0));
        pack.androidPlayStoreLink = "play.google.com/store";
        // Without a scheme the link cannot be parsed as a URL at all.
        assertRejected(pack, "url: play.google.com/store is malformed");
        pack.androidPlayStoreLink = "ftp://play.google.com/store";
        // An ftp link parses but is refused as not a valid link.
        assertRejected(pack, "android play store link is not a valid url");
        pack.androidPlayStoreLink = "https://www.play.google.com/store";
        assertRejected(pack, "should use play store domain");
        // A valid Play link gets past that check, so the next failure comes from the iOS link.
        pack.androidPlayStoreLink = "https://play.google.com/store";
        pack.iosAppStoreLink = "https://apps.apple.com/app";
        assertRejected(pack, "should use app store domain");
    }

    @Test
    public void rejectsTrayImagesPastSizeAndPixelLimits() throws Exception {
        StickerPack pack = pack("tray", false, 3, webp(512, 512, 0));
        serve("tray", "tray.png", png(96, 23));
        assertRejected(pack, "current tray image height is 23");
        serve("tray", "tray.png", png(513, 96));
        assertRejected(pack, "current tray image width is 513");
        // 51201 bytes is one byte over 50 * 1024, and the bytes need not form an image for this
        // rule to fire.
        serve("tray", "tray.png", new byte[51201]);
        assertRejected(pack, "tray image should be less than 50 KB");
    }

    @Test
    public void rejectsStickersOfWrongSizeOrData() throws Exception {
        assertRejected(pack("narrow", false, 3, webp(511, 512, 0)), "current width is 511");
        // 150000 bytes of padding plus 33 bytes of headers and the lossless frame make 150033
        // bytes, which the message reports as 146 KB.
        assertRejected(pack("big", false, 3, webp(512, 512, 150000)), "current file is 146 KB");
        // Three bytes are no WebP file, so parsing fails.
        assertRejected(pack("broken", false, 3, new byte[]{1, 2, 3}), "Error parsing webp image");
    }

    @Test
    public void appliesTheAnimationRules() throws Exception {
        // In an animated pack a single-frame sticker is refused.
        assertRejected(pack("still", true, 3, webp(512, 512, 0)), "all stickers should animate");
        // A 7 ms frame is under the 8 ms minimum.
        assertRejected(pack("fast", true, 3, webp(512, 512, 0, 100, 7)), "frame duration limit is 8");
        // 5000 + 5001 = 10001 ms, one more than the 8 + 9992 total the accepted pack reached.
        assertRejected(pack("long", true, 3, webp(512, 512, 0, 5000, 5001)), "current duration is: 10001 ms");
        // In a static pack a sticker with animation frames is refused.
        assertRejected(pack("moving", false, 3, webp(512, 512, 0, 100, 100)), "all stickers should be static stickers");
    }
}
