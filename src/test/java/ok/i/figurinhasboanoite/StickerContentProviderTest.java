/*
 * Exercises the sticker content provider through the app's ContentResolver, the same way an
 * outside app reaches it, against the two packs shipped in the assets. Every URI is built under
 * the provider's authority. The tests cover the metadata and stickers queries, raw asset reads and
 * the refusal of unknown paths. They also check the Kotlin loader that turns the same data into
 * StickerPack objects, each of which must pass the app's own validation.
 */
package ok.i.figurinhasboanoite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import app.sticker.util.AppSettings;
import app.stickers.ui.StickerPackLoaderKt;
import model.StickerPack;
import ok.i.figurinhasboanoite.utils.PackUtils;

@RunWith(RobolectricTestRunner.class)
public class StickerContentProviderTest {
    /**
     * Resolves against the test application, so every URI below reaches the provider registered
     * under StickerContentProvider.AUTHORITY.
     */
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    private static Uri uri(String path) {
        return Uri.parse("content://" + StickerContentProvider.AUTHORITY + "/" + path);
    }

    @Test
    public void metadataQueriesAnswerFromContentsJson() {
        try (Cursor all = resolver.query(uri("metadata"), null, null, null, null)) {
            // Two rows, one per shipped pack, with boa_noite first.
            assertEquals(2, all.getCount());
            all.moveToFirst();
            assertEquals("boa_noite", all.getString(all.getColumnIndexOrThrow("sticker_pack_identifier")));
            assertEquals("tray.png", all.getString(all.getColumnIndexOrThrow("sticker_pack_icon")));
        }
        try (Cursor one = resolver.query(uri("metadata/bom_dia"), null, null, null, null)) {
            one.moveToFirst();
            assertEquals("Bom Dia", one.getString(one.getColumnIndexOrThrow("sticker_pack_name")));
        }
        // An unknown identifier yields an empty cursor rather than an exception.
        try (Cursor none = resolver.query(uri("metadata/nope"), null, null, null, null)) {
            assertEquals(0, none.getCount());
        }
    }

    @Test
    public void stickersQueryGivesFileNamesAndEmojis() {
        try (Cursor cursor = resolver.query(uri("stickers/boa_noite"), null, null, null, null)) {
            // Three stickers in boa_noite; the last row's emojis come back as one comma-joined
            // string.
            assertEquals(3, cursor.getCount());
            cursor.moveToLast();
            assertEquals("03.webp", cursor.getString(cursor.getColumnIndexOrThrow("sticker_file_name")));
            assertEquals("⭐,✨,🌟", cursor.getString(cursor.getColumnIndexOrThrow("sticker_emoji")));
        }
    }

    @Test
    public void packFileReadsTheAsset() throws Exception {
        byte[] expected;
        try (InputStream asset = RuntimeEnvironment.getApplication().getAssets().open("bom_dia/tray.png")) {
            expected = asset.readAllBytes();
        }
        // readStickerAsset reads through the resolver, so matching bytes show the provider serves
        // the asset unchanged; getType answers image/webp for a sticker file.
        assertArrayEquals(expected, PackUtils.readStickerAsset("bom_dia", "tray.png", resolver));
        assertEquals("image/webp", resolver.getType(uri("stickers_asset/bom_dia/01.webp")));
    }

    @Test
    public void unknownPathsAreRefused() {
        // Only pack files are served: contents.json inside a real pack and any file of an unknown
        // pack both fail with FileNotFoundException, while a query on an unmatched path fails with
        // IllegalArgumentException.
        assertThrows(FileNotFoundException.class, () -> resolver.openInputStream(uri("stickers_asset/bom_dia/contents.json")));
        assertThrows(FileNotFoundException.class, () -> resolver.openInputStream(uri("stickers_asset/nope/tray.png")));
        assertThrows(IllegalArgumentException.class, () -> resolver.query(uri("packs"), null, null, null, null));
    }

    @Test
    public void fetchStickerPacksReadsBothShippedPacksAndEachPassesValidation() {
        List<StickerPack> packs = StickerPackLoaderKt.fetchStickerPacks(RuntimeEnvironment.getApplication());
        // Packs arrive in the same order as the metadata rows.
        assertEquals(Arrays.asList("boa_noite", "bom_dia"), Arrays.asList(packs.get(0).identifier, packs.get(1).identifier));
        for (StickerPack pack : packs) {
            assertEquals(3, pack.stickers.size());
            // A pack's size must equal the sum of its three stickers' sizes, and
            // validateStickerPack must return without throwing for each pack.
            assertEquals(pack.stickers.get(0).size + pack.stickers.get(1).size + pack.stickers.get(2).size, pack.size);
            AppSettings.validateStickerPack(RuntimeEnvironment.getApplication(), pack);
        }
        assertEquals(Arrays.asList("☀️", "😊"), packs.get(1).stickers.get(0).emojis);
        // Pins the first bom_dia sticker: two emojis kept as separate list entries, and its exact
        // byte size.
        assertEquals(5404, packs.get(1).stickers.get(0).size);
    }
}
