/*
 * Robolectric tests for MultiAdapter, which picks a role from the int given to its constructor and
 * works on the object passed next to it or held in delegate. Each test wires a real Android or
 * library object, or a small fake from another package, into one role and checks the result it can
 * observe. The roles covered include a binary library manifest, one-shot task completion, overlay
 * events and scheduler settings. Others are app set ID errors, ContentInfo wrapping, Glide
 * loaders, cached frames, ad reports, menu hover and click handling, and sheet insets.
 */
package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ContentInfo;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.ActionMenuView;
import androidx.core.graphics.Insets;
import androidx.core.provider.FontsContractCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.facebook.common.references.CloseableReference;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.k01;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MultiAdapterTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void manifestRoundTripAndItsTwoRefusals() throws Exception {
		// A temporary file backs one RandomAccessFile handle, so the manifest can be written,
		// rewound and read back through it.
		File file = File.createTempFile("manifest", null);
		try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
			// Code 22 with an entry array acts as the writer; each entry carries a name, an int
			// and a value string.
			new MultiAdapter(22, new dso.LibraryEntry[]{new dso.LibraryEntry("libA.so", 1, "h1"), new dso.LibraryEntry("libB.so", 1, "h2")}).writeManifest(out);
			out.seek(0);
			// readManifest returns a new adapter whose delegate is the decoded entry array, in the
			// order it was written.
			dso.LibraryEntry[] read = (dso.LibraryEntry[]) MultiAdapter.readManifest(out).delegate;
			assertEquals(2, read.length);
			assertEquals("libB.so", read[1].name);
			assertEquals("h2", read[1].value);

			// The first byte is the format version, and overwriting it with 2 is refused.
			out.seek(0);
			out.writeByte(2);
			out.seek(0);
			assertEquals("wrong dso manifest version", assertThrows(RuntimeException.class, () -> MultiAdapter.readManifest(out)).getMessage());
			out.seek(0);
			// Restoring version 1 and writing -1 into the int that follows shows that this int is
			// the entry count and may not be negative.
			out.writeByte(1);
			out.writeInt(-1);
			out.seek(0);
			assertEquals("illegal number of shared libraries", assertThrows(RuntimeException.class, () -> MultiAdapter.readManifest(out)).getMessage());
		}
	}

	@Test
	public void setExceptionCompletesTheTaskOnce() {
		MultiAdapter source = new MultiAdapter(11);
		// Code 11 creates its own TaskState as delegate, which the test then inspects.
		completion.TaskState state = (completion.TaskState) source.delegate;
		int[] runs = {0};
		// A listener queued before completion runs when the exception is set.
		state.listeners.add(() -> runs[0]++);
		Exception error = new Exception("failed");
		source.setException(error);
		assertTrue(state.complete);
		assertSame(error, state.error);
		// The listener runs exactly once for the one completion.
		assertEquals(1, runs[0]);
		// A second completion throws and leaves the first error in place, so the outcome is fixed
		// after one call.
		assertThrows(IllegalStateException.class, () -> source.setException(new Exception()));
		assertSame(error, state.error);
	}

	@Test
	public void overlayEventsByCode() {
		overlay.OverlayTracker tracker = new overlay.OverlayTracker();
		// The tracker records each event sent, the current presentation id and a shown flag.
		MultiAdapter adapter = new MultiAdapter(0, tracker);
		// The presentation id arrives with this event and is kept until it is cleared.
		adapter.handleOverlayEvent(new k01(8152, "p1"));
		assertEquals("p1", tracker.presentationId);
		adapter.handleOverlayEvent(new k01(8161, null));
		adapter.handleOverlayEvent(new k01(8153, ""));
		adapter.handleOverlayEvent(new k01(8155, null));
		// 9999 is not a handled code, so nothing is sent for it.
		adapter.handleOverlayEvent(new k01(9999, null));
		// The four handled codes each send one event in call order, and 8161 also carries its own
		// code as the error.
		assertEquals("[onLMDOverlayOpened, onLMDOverlayFailedToOpen{error=8161}, onLMDOverlayClicked, onLMDOverlayClose]", tracker.sent.toString());
		// Events with a null or empty id leave the stored id unchanged.
		assertEquals("p1", tracker.presentationId);
		tracker.shown = true;
		// 8157 only clears state: the id and shown flag reset, and the size staying 4 shows that
		// no event was added.
		adapter.handleOverlayEvent(new k01(8157, null));
		assertNull(tracker.presentationId);
		assertFalse(tracker.shown);
		assertEquals(4, tracker.sent.size());
	}

	@Test
	public void schedulerSettingsGiveEachPriorityItsDelayAndFlags() {
		// Code 0 with a provider of a clock fixed at 0 builds the scheduler config; the delays
		// below are in milliseconds.
		SchedulerConfig config = (SchedulerConfig) new MultiAdapter(0, (javax.inject.Provider) () -> (com.google.android.datatransport.runtime.time.Clock) () -> 0L).get();
		// Arguments are priority, minimum timestamp and attempt number, and on the first attempt
		// each priority gets its own base delay.
		assertEquals(30000, config.getScheduleDelay(Priority.DEFAULT, 0, 1));
		assertEquals(1000, config.getScheduleDelay(Priority.HIGHEST, 0, 1));
		// 86400000 ms is 24 x 3600 x 1000, one day.
		assertEquals(86400000, config.getScheduleDelay(Priority.VERY_LOW, 0, 1));
		// VERY_LOW also waits for the device to be idle, while DEFAULT carries no flags.
		assertEquals(Collections.singleton(SchedulerConfig.Flag.DEVICE_IDLE), config.getFlags(Priority.VERY_LOW));
		assertTrue(config.getFlags(Priority.DEFAULT).isEmpty());
	}

	@Test
	public void appSetIdErrorsAreMappedByStatusCode() {
		Task fallback = Tasks.forResult("fallback");
		// The client hands back the fallback task when asked for one.
		MultiAdapter adapter = new MultiAdapter(0, new appset.AppSetClient(() -> fallback));
		// Status code 15 becomes a task that fails with a timeout message.
		Task timedOut = (Task) adapter.resolveAppSetId(Tasks.forException(new ApiException(new Status(15))));
		assertEquals("The operation to get app set ID timed out. Please try again later.", timedOut.getException().getMessage());
		// Status 43002 swaps in the client's fallback task.
		assertSame(fallback, adapter.resolveAppSetId(Tasks.forException(new ApiException(new Status(43002)))));
		Task other = Tasks.forException(new ApiException(new Status(8)));
		// Status 8 returns the very same failed task, untouched.
		assertSame(other, adapter.resolveAppSetId(other));
		Task success = Tasks.forResult("id");
		// then passes a successful task through as it is.
		assertSame(success, adapter.then(success));
	}

	@Test
	public void contentInfoWrapperAndItsText() {
		ClipData clip = ClipData.newPlainText("label", "text");
		ContentInfo info = new ContentInfo.Builder(clip, ContentInfo.SOURCE_CLIPBOARD).setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT).build();
		// The wrapper holds the platform ContentInfo, and its getters read straight from it.
		MultiAdapter wrapper = new MultiAdapter(info);
		assertSame(clip, wrapper.getClip2());
		assertEquals(ContentInfo.SOURCE_CLIPBOARD, wrapper.getSource2());
		assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, wrapper.getFlags2());
		// toString wraps the platform object's own text.
		assertEquals("ContentInfoCompat{" + info + "}", wrapper.toString());
		// A null ContentInfo is refused at construction with a NullPointerException.
		assertThrows(NullPointerException.class, () -> new MultiAdapter((ContentInfo) null));
	}

	@Test
	public void fontWeightAndItalic() {
		// Arguments are URI, ttc index 0, weight 700, italic true and result code 0.
		FontsContractCompat.FontInfo font = new FontsContractCompat.FontInfo(Uri.EMPTY, 0, 700, true, 0);
		// getIndex and isFlagged read the weight and italic flag from FontInfo here as well.
		assertEquals(700, new MultiAdapter(0).getIndex(font));
		assertTrue(new MultiAdapter(0).isFlagged(font));
	}

	@Test
	public void loadersFetchersAndBytes() throws Exception {
		MultiModelLoaderFactory glide = new MultiModelLoaderFactory(new androidx.core.util.Pools.SimplePool<>(1));
		// Code 14 with an AssetManager builds a loader that takes android_asset file URIs and not
		// content URIs.
		ModelLoader assets = new MultiAdapter(14, context.getAssets()).build(glide);
		assertTrue(assets.handles(Uri.parse("file:///android_asset/contents.json")));
		assertFalse(assets.handles(Uri.parse("content://x/y")));
		// Code 18 builds a loader for GlideUrl models.
		ModelLoader urls = new MultiAdapter(18).build(glide);
		assertTrue(urls.handles(new GlideUrl("https://example.org/a.png")));
		// Code 0 with a ContentResolver builds a fetcher whose data arrives as an
		// AssetFileDescriptor.
		assertEquals(android.content.res.AssetFileDescriptor.class, new MultiAdapter(0, context.getContentResolver()).build(Uri.EMPTY).getDataClass());
		// A code 0 adapter with no collaborator converts byte arrays into InputStreams.
		MultiAdapter bytes = new MultiAdapter(0);
		assertEquals(InputStream.class, bytes.getDataClass());
		// The stream reads back the single byte 7.
		assertEquals(7, ((InputStream) bytes.convert(new byte[]{7})).read());
	}

	@Test
	public void framesComeFromTheStoreOnlyForType19() {
		frames.FrameStore store = new frames.FrameStore();
		CloseableReference<Bitmap> frame = CloseableReference.of(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888), Bitmap::recycle);
		// Frame 3 is cached and frame 4 is not.
		store.cache.putFrame(3, frame);
		// Code 19 looks the index up in the store's cache and returns a reference to the same
		// bitmap.
		CloseableReference entry = new MultiAdapter(19, store).getEntry(3);
		assertSame(frame.get(), entry.get());
		// A missing index gives null.
		assertNull(new MultiAdapter(19, store).getEntry(4));
		// Code 20 gives null even for the cached frame.
		assertNull(new MultiAdapter(20, store).getEntry(3));
	}

	@Test
	public void latencyAndFailureAreReported() {
		adclient.AdClient client = new adclient.AdClient();
		// c and h each pass one report to the client's reporter; the recorded text shows the first
		// argument and, for h, the failure reason.
		new MultiAdapter(0, client).c(3, System.currentTimeMillis());
		new MultiAdapter(0, client).h(4, System.currentTimeMillis(), "timeout");
		assertEquals("[latency 3, failure 4 timeout]", client.reporter.reports.toString());
	}

	@Test
	public void menuCallbacksHoverAndClick() {
		// Hover callbacks act on this popup and its list of showing menus.
		menu.CascadingPopup popup = new menu.CascadingPopup();
		MultiAdapter hover = new MultiAdapter(0, popup);
		MenuBuilder menuBuilder = new MenuBuilder(context);
		MenuItemImpl item = (MenuItemImpl) menuBuilder.addSubMenu("more").getItem();
		int[] opened = {0};
		// The click listener counts opens and returns true, so the click counts as handled.
		item.setOnMenuItemClickListener(i -> ++opened[0] > 0);
		popup.showingMenus.add(new menu.PopupInfo(menuBuilder));
		// Hovering schedules the submenu to open after a delay, and idling the main looper for 200
		// ms lets that run.
		hover.onItemHoverEnter(menuBuilder, item);
		ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
		assertEquals(1, opened[0]);
		// Exiting right after entering cancels the pending open, so the count stays 1 after the
		// same wait.
		hover.onItemHoverEnter(menuBuilder, item);
		hover.onItemHoverExit(menuBuilder, item);
		ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
		assertEquals(1, opened[0]);

		ActionMenuView view = new ActionMenuView(context);
		// Code 3 passes menu item selection on to the ActionMenuView's click listener.
		MultiAdapter click = new MultiAdapter(3, view);
		// With no listener set, the selection is reported as not handled.
		assertFalse(click.onMenuItemSelected(menuBuilder, item));
		view.setOnMenuItemClickListener(i -> i == item);
		// The listener's answer is returned as it is.
		assertTrue(click.onMenuItemSelected(menuBuilder, item));
	}

	@Test
	public void insetsPassReplacesTheSheetCallback() {
		View sheet = new View(context);
		// The sheet's top edge sits at 10.
		sheet.layout(0, 10, 100, 200);
		sheet.SheetDialog dialog = new sheet.SheetDialog(context, sheet);
		MultiAdapter adapter = new MultiAdapter(0, dialog);
		WindowInsetsCompat insets = new WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(0, 24, 0, 0)).build();
		// The insets are returned unchanged, and the dialog gets a new callback tied to its
		// window.
		assertSame(insets, adapter.onApplyWindowInsets(sheet, insets));
		sheet.InsetsCallback first = dialog.insetsCallback;
		assertSame(dialog.getWindow(), first.window);
		// Top padding is the status bar inset minus the sheet's top: 24 - 10 = 14.
		assertEquals(24 - 10, sheet.getPaddingTop());
		// A second pass builds a fresh callback instead of reusing the first, and the padding is
		// worked out again as 14, not added twice.
		adapter.onApplyWindowInsets(sheet, insets);
		assertFalse(first == dialog.insetsCallback);
		assertEquals(24 - 10, sheet.getPaddingTop());
	}
}
