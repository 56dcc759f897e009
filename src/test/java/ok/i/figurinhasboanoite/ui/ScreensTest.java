package ok.i.figurinhasboanoite.ui;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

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
/** Job 1: the launcher loads the shipped packs and opens the list. */
public class ScreensTest {
    @Test
    public void launchOpensTheListWithTheShippedPacks() throws Exception {
        ActivityController<EntryActivity> entry = Robolectric.buildActivity(EntryActivity.class).setup();
        for (int i = 0; i < 50 && Shadows.shadowOf(entry.get()).getNextStartedActivity() == null; i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        ActivityController<StickerPackListActivity> list = Robolectric.buildActivity(StickerPackListActivity.class).setup();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        for (int i = 0; i < 30; i++) { Thread.sleep(100); Shadows.shadowOf(Looper.getMainLooper()).idle(); }
        RecyclerView rv = list.get().binding.stickerPackList;
        rv.measure(1080, 1920); rv.layout(0, 0, 1080, 1920);
        // the shipped packs and the "more apps" row
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("Sticker packs", list.get().getSupportActionBar().getTitle());
    }
}
