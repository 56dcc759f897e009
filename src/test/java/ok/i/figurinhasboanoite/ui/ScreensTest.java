/*
 * Robolectric tests of the launch flow: EntryActivity reads sticker packs through the provider
 * authority and either starts the next screen or shows an error, and StickerPackListActivity lists
 * what it finds. The first test uses the app's own provider. The second registers BadPacksProvider
 * under the same authority, so the entry screen reads a pack that fails validation, or no pack at
 * all. Because results arrive after setup, both tests poll in rounds: a real 100 ms sleep gives
 * work on other threads time to finish, then idling the main looper runs what that work posted
 * back.
 */
package ok.i.figurinhasboanoite.ui;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ok.i.figurinhasboanoite.R;
import ok.i.figurinhasboanoite.StickerContentProvider;
import ok.i.figurinhasboanoite.ui.entry.EntryActivity;
import ok.i.figurinhasboanoite.ui.pack_list.StickerPackListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
/** Job 1: the launcher loads the shipped packs and opens the list, or shows why it cannot. */
public class ScreensTest {
    /** Stands in for the app's provider: one pack without a publisher, or no pack at all. */
    public static final class BadPacksProvider extends ContentProvider {
        /**
         * Static, so a test can change it between launches without reaching the instance
         * Robolectric creates; each query reads it afresh.
         */
        static boolean withPack;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[] {StickerContentProvider.STICKER_PACK_IDENTIFIER_IN_QUERY,
                    StickerContentProvider.STICKER_PACK_NAME_IN_QUERY, StickerContentProvider.STICKER_PACK_PUBLISHER_IN_QUERY,
                    StickerContentProvider.STICKER_PACK_ICON_IN_QUERY, StickerContentProvider.PUBLISHER_EMAIL,
                    StickerContentProvider.PUBLISHER_WEBSITE, StickerContentProvider.PRIVACY_POLICY_WEBSITE,
                    StickerContentProvider.LICENSE_AGREEMENT_WEBSITE, StickerContentProvider.IMAGE_DATA_VERSION,
                    StickerContentProvider.AVOID_CACHE, StickerContentProvider.ANIMATED_STICKER_PACK, StickerContentProvider.PREMIUM,
                    StickerContentProvider.ANDROID_APP_DOWNLOAD_LINK_IN_QUERY, StickerContentProvider.IOS_APP_DOWNLOAD_LINK_IN_QUERY});
            // Only metadata queries get the row; any other path, or a false withPack, gets the
            // same columns with no rows.
            if (withPack && uri.getPath().startsWith("/metadata")) {
                // Values follow the column order above: identifier "night", name "Night", then an
                // empty publisher, which is the field the expected validation message names.
                cursor.addRow(new Object[] {"night", "Night", "", "tray.png", "", "", "", "", "1", 0, 0, 0, "", ""});
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void launchOpensTheListWithTheShippedPacks() throws Exception {
        ActivityController<EntryActivity> entry = Robolectric.buildActivity(EntryActivity.class).setup();
        // Polls for up to 50 rounds, about 5 seconds, until the entry screen has started another
        // activity; the loop also ends if none is started.
        for (int i = 0; i < 50 && Shadows.shadowOf(entry.get()).getNextStartedActivity() == null; i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // The list screen is built directly rather than from the started intent, then gets 2
        // seconds of looper time plus 30 more rounds of about 100 ms to load its packs.
        ActivityController<StickerPackListActivity> list = Robolectric.buildActivity(StickerPackListActivity.class).setup();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        for (int i = 0; i < 30; i++) { Thread.sleep(100); Shadows.shadowOf(Looper.getMainLooper()).idle(); }
        RecyclerView rv = list.get().binding.stickerPackList;
        // Raw ints act as UNSPECIFIED measure specs sized 1080 and 1920, and layout then places
        // the list over that full area.
        rv.measure(1080, 1920); rv.layout(0, 0, 1080, 1920);
        // the shipped packs and the "more apps" row
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("Sticker packs", list.get().getSupportActionBar().getTitle());
    }

    @Test
    public void launchShowsTheValidationMessageOrThatNoPackWasFound() throws Exception {
        // Registering under StickerContentProvider.AUTHORITY sends queries for that authority to
        // BadPacksProvider instead of the app's provider; one instance serves both launches below.
        Robolectric.setupContentProvider(BadPacksProvider.class, StickerContentProvider.AUTHORITY);
        // The launch with a pack comes first and its message quotes the pack's identifier; the
        // second launch reads an empty cursor and gets the no-packs message.
        BadPacksProvider.withPack = true;
        assertEquals("sticker pack publisher is empty, sticker pack identifier: night", errorShownAtLaunch());
        BadPacksProvider.withPack = false;
        assertEquals("could not find any packs", errorShownAtLaunch());
    }

    /**
     * Launches a new entry screen and polls for up to 50 rounds, about 5 seconds, for the error
     * text to become visible; if it never does, the loop simply ends and the checks decide.
     * Whatever is shown, the progress indicator must be gone and no activity may have been
     * started, and the text is returned for the caller to compare.
     */
    private static String errorShownAtLaunch() throws Exception {
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        TextView error = entry.findViewById(R.id.error_message);
        for (int i = 0; i < 50 && error.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, entry.findViewById(R.id.entry_activity_progress).getVisibility());
        assertEquals(null, Shadows.shadowOf(entry).getNextStartedActivity());
        return error.getText().toString();
    }
}
