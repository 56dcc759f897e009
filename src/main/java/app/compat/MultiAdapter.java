/*
 * Dispatches many unrelated interface callbacks to one final delegate, using an int type to tell
 * the variants apart, in the same way as DelegateAdapter. Each method casts delegate to the class
 * it needs. onMenuItemClick, onItemCollapsed, buildLoader, getEntry and toString switch on type.
 * readManifest and writeManifest share one binary layout for a list of library entries, and
 * readManifest returns a type-22 instance wrapping the entries it read. setException completes the
 * TaskState held by type 11 at most once, and the hover enter and exit methods schedule and cancel
 * runnables on the cascading popup's handler.
 */
package app.compat;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.appcompat.widget.n1_2;
import androidx.core.provider.FontsContractCompat;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.gms.internal.ads.az0;
import com.google.android.gms.internal.ads.ji;
import com.google.android.gms.internal.ads.k01;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;


import androidx.core.view.WindowInsetsCompat;

public final class MultiAdapter implements n1_2, MenuItemHoverListener, menu.MenuCallback, typeface.StyleReader, viewcompat.ContentInfoSource, profile.DiagnosticsListener, loader.LoaderFactory, loader.AssetFetcherFactory, loader.BytesConverter, loader.UriFetcherFactory, drawable.FrameSource, listener.RequestCallbacks, factory.Factory, az0, connection.FailureListener, tasks.Continuation, viewcompat.InsetsListener {

	public final int type;
	/**
	 * Final, so each instance stays bound to the object chosen when it was constructed.
	 */
	public final Object delegate;

	/**
	 * Type 12 gets a HashMap, 11 a TaskState for setException, and 18 a type-17 DelegateAdapter,
	 * which reaches the fallback branch of buildLoader. Every other type gets an ArrayDeque.
	 */
	public MultiAdapter(int type) {
		this.type = type;
		switch (type) {
			case 12:
				delegate = new HashMap();
				break;
			case 11:
				delegate = new completion.TaskState();
				break;
			case 18:
				delegate = new DelegateAdapter();
				break;
			default:
				delegate = new ArrayDeque();
				break;
		}
	}

	public MultiAdapter(ContentInfo info) {
		type = 7;
		// getClass throws NullPointerException on a null info, so null is rejected before it is
		// stored.
		info.getClass();
		delegate = (ContentInfo) info;
	}

	public MultiAdapter(int type, Object delegate) {
		this.type = type;
		this.delegate = delegate;
	}

	/**
	 * Layout: one version byte that must be 1, an int count that must not be negative, then two
	 * UTF strings per entry. A count of 2 reads four strings. Java evaluates arguments left to
	 * right, so the first string read is the constructor's first argument.
	 */
	public static final MultiAdapter readManifest(RandomAccessFile strm) throws IOException {
		int version = strm.readByte();
		if (version != 1)
			throw new RuntimeException("wrong dso manifest version");
		
		int len = strm.readInt();
		if (len < 0)
			throw new RuntimeException("illegal number of shared libraries");
		
		dso.LibraryEntry[] mfest = new dso.LibraryEntry[len];
		for (int i = 0; i < len; i++)
			mfest[i] = new dso.LibraryEntry(strm.readUTF(), 1, strm.readUTF());
		
		return new MultiAdapter(22, mfest);
	}

	/**
	 * The check and the update happen together under state.lock. The first call stores the error,
	 * wakes threads waiting on the lock and notifies listeners; a later call changes nothing.
	 */
	public final void setException(Exception exception) {
		boolean z;
		completion.TaskState state = (completion.TaskState) delegate;
		synchronized (state.lock) {
			if (state.complete) {
				z = false;
			} else {
				z = true;
				state.complete = true;
				state.error = exception;
				state.lock.notifyAll();
				state.notifyListeners();
			}
		}
		// The exception is thrown only after the synchronized block has released the lock.
		if (!z)
			throw new IllegalStateException("Cannot set the error on a completed task.");
	}

	/**
	 * Writes the layout readManifest expects: version 1, the entry count, then each entry's name
	 * and value as UTF strings.
	 */
	public final void writeManifest(RandomAccessFile strm) throws IOException {
		strm.writeByte(1);
		
		dso.LibraryEntry[] mfest = (dso.LibraryEntry[]) delegate;
		strm.writeInt(mfest.length);
		
		for (int i = 0; i < mfest.length; i++) {
			strm.writeUTF(mfest[i].name);
			strm.writeUTF(mfest[i].value);
		}
	}

	public final void handleOverlayEvent(k01 event) {
		String str;
		overlay.OverlayTracker tracker = (overlay.OverlayTracker) delegate;
		tracker.getClass();
		
		String presentationId = event.b;
		// A non-empty id from the event replaces the tracker's id only while the registry flag
		// reads false.
		if (!TextUtils.isEmpty(presentationId)) {
			boolean booleanValue = ((Boolean) flags.FlagRegistry.INSTANCE.values.read(ji.ka)).booleanValue();
			if (!booleanValue)
				tracker.presentationId = presentationId;
		}
		
		int eventCode = event.a;
		// Codes 8152, 8153 and 8155 each send one named event. Codes 8160 to 8162 send the
		// failed-to-open event with the code as its error parameter. Code 8157 clears the id,
		// pending request and shown flag without sending anything, and any other code is ignored.
		switch (eventCode) {
			case 8152: {
				str = "onLMDOverlayOpened";
				break;
			}

			case 8160:
			case 8161:
			case 8162: {
				HashMap hashMap = new HashMap();
				hashMap.put("error", String.valueOf(eventCode));
				tracker.sendEventWithParams("onLMDOverlayFailedToOpen", hashMap);
				return;
			}

			case 8153: {
				str = "onLMDOverlayClicked";
				break;
			}

			case 8155: {
				str = "onLMDOverlayClose";
				break;
			}

			case 8157: {
				tracker.presentationId = null;
				tracker.pendingRequest = null;
				tracker.shown = false;
				return;
			}

			default:
				return;
		}
		tracker.sendEvent(str);
	}

	@Override
	public final void onAttachCallback(request.RequestHandle handle) {
		((listener.ListenerHub) delegate).getClass();
	}

	@Override
	public final Class getStreamType() {
		return InputStream.class;
	}

	/**
	 * Records the time since startMillis as latency; for example, a start 250 ms before now
	 * records 250.
	 */
	@Override
	public final void c(int code, long startMillis) {
		((adclient.AdClient) delegate).reporter.recordLatency(code, System.currentTimeMillis() - startMillis);
	}

	@Override
	public final ClipData getClip2() {
		return ((ContentInfo) delegate).getClip();
	}

	@Override
	public final void onDetachCallback(request.RequestHandle handle) {
		((listener.ListenerHub) delegate).getClass();
	}

	@Override
	public final boolean onMenuItemClick(MenuBuilder menuModel, MenuItem item) {
		// Type 3 forwards the click to the ActionMenuView's listener and returns false when none
		// is set; every other type returns false.
		switch (type) {
			case 3: {
				ActionMenuView.OnMenuItemClickListener clickListener = androidx.appcompat.widget.ActionMenuViewAccess.clickListener((ActionMenuView) delegate);
				return clickListener != null && clickListener.onMenuItemClick(item);
			}

			default: {
				((Toolbar) delegate).getClass();
				return false;
			}
		}
	}

	@Override
	public final loader.DelegatingFetcher createFetcher(Uri uri) {
		// Passes mode 0 to UriFetcher, where DelegateAdapter passes 1.
		return new loader.UriFetcher((ContentResolver) delegate, uri, 0);
	}

	@Override
	public final Object get() {
		// Builds the scheduler config from the provided clock. DEFAULT gets a 30 s delta, HIGHEST
		// 1 s and VERY_LOW 24 h with the DEVICE_IDLE flag. All three have a 24 h maximum delay.
		Clock clock = (Clock) ((javax.inject.Provider) this.delegate).get();
		HashMap hashMap = new HashMap();
		Priority defaultPriority = Priority.DEFAULT;
		CompatHolder builder = new CompatHolder(19);
		Set set = Collections.emptySet();
		if (set == null)
			throw new NullPointerException("Null flags");
		builder.flags = set;
		builder.delta = (long) 30000;
		builder.maxAllowedDelay = (long) 86400000;
		hashMap.put(defaultPriority, builder.build());
		Priority highestPriority = Priority.HIGHEST;
		CompatHolder builder2 = new CompatHolder(19);
		Set set2 = Collections.emptySet();
		if (set2 == null)
			throw new NullPointerException("Null flags");
		builder2.flags = set2;
		builder2.delta = (long) 1000;
		builder2.maxAllowedDelay = (long) 86400000;
		hashMap.put(highestPriority, builder2.build());
		Priority veryLowPriority = Priority.VERY_LOW;
		CompatHolder builder3 = new CompatHolder(19);
		Set set3 = Collections.emptySet();
		if (set3 == null)
			throw new NullPointerException("Null flags");
		builder3.flags = set3;
		builder3.delta = (long) 86400000;
		builder3.maxAllowedDelay = (long) 86400000;
		SchedulerConfig.Flag[] idleFlags = new SchedulerConfig.Flag[]{SchedulerConfig.Flag.DEVICE_IDLE};
		Set unmodifiableSet = Collections.unmodifiableSet(new HashSet(Arrays.asList(idleFlags)));
		if (unmodifiableSet == null)
			throw new NullPointerException("Null flags");
		builder3.flags = unmodifiableSet;
		hashMap.put(veryLowPriority, builder3.build());
		// The clock check runs only after all three entries have been built.
		if (clock == null)
			throw new NullPointerException("missing required property: clock");
		// Throws when the map holds fewer keys than Priority has constants, so a Priority constant
		// without an entry here fails at this point.
		if (hashMap.keySet().size() < Priority.values().length)
			throw new IllegalStateException("Not all priorities have been configured");
		new HashMap();
		SchedulerConfig.Builder config = SchedulerConfig.builder().setClock(clock);
		// Copies each priority's value into the SchedulerConfig builder.
		hashMap.forEach((priority, value) -> config.addConfig((Priority) priority, (SchedulerConfig.ConfigValue) value));
		return config.build();
	}

	/**
	 * Records a failure with the elapsed time since startMillis and the message.
	 */
	@Override
	public final void h(int code, long startMillis, String message) {
		((adclient.AdClient) delegate).reporter.recordFailure(code, System.currentTimeMillis() - startMillis, null, null, message);
	}

	@Override
	public final int getIndex(Object font) {
		return ((FontsContractCompat.FontInfo) font).getWeight();
	}

	@Override
	public final loader.Loader buildLoader(loader.LoaderRegistry loaderRegistry) {
		// Type 14 gives an asset loader, 16 a resource loader that maps Uri to
		// AssetFileDescriptor, and 17 a UriLoader. Any other type assumes a DelegateAdapter
		// delegate and gets a UrlLoader.
		switch (type) {
			case 14: { return new loader.AssetLoader((AssetManager) delegate, this); }
			case 16: { return new loader.ResourceLoader((Resources) delegate, loaderRegistry.build(Uri.class, AssetFileDescriptor.class)); }
			case 17: { return new loader.UriLoader(this); }
		}
		return new http.UrlLoader((DelegateAdapter) delegate);
	}

	@Override
	public final loader.AssetFetcher createAssetFetcher(AssetManager assets, String path) {
		return new loader.AssetFetcher(assets, path, 0);
	}

	@Override
	public final boolean isFlagged(Object font) {
		return ((FontsContractCompat.FontInfo) font).isItalic();
	}

	@Override
	public final void onItemHoverEnter(MenuBuilder menuModel, MenuItem item) {
		menu.CascadingPopup popup = (menu.CascadingPopup) delegate;
		// The null token clears every pending runnable and message, not only those of one menu.
		popup.handler.removeCallbacksAndMessages(null);
		// Finds the index of the hovered menu among the showing menus, or -1 when it is absent, in
		// which case nothing is posted.
		int j = 0; int size = popup.showingMenus.size();
		while (true) {
			if (j >= size) {
				j = -1;
				break;
			}
			if (menuModel == ((menu.PopupInfo) popup.showingMenus.get(j)).menu)
				break;
			j++;
		}
		if (j == -1) return;
		int i = j + 1;
		// With showing menus A, B and C, hovering in B gives index 1 and next menu C; hovering in
		// C gives null.
		menu.PopupInfo nextMenuInfo = i < popup.showingMenus.size() ? (menu.PopupInfo) popup.showingMenus.get(i) : null;
		menu.HoverRunnable runnable = new menu.HoverRunnable(this, nextMenuInfo, item, menuModel, 0);
		// The runnable fires 200 ms after the hover, measured on the uptime clock.
		long uptimeMillis = SystemClock.uptimeMillis() + 200;
		// The token is menuModel so that onItemHoverExit can cancel just this menu's runnables.
		popup.handler.postAtTime(runnable, menuModel, uptimeMillis);
	}

	@Override
	public final Object wrapBytes(byte[] bytes) {
		return new ByteArrayInputStream(bytes);
	}

	@Override
	public final com.facebook.common.references.CloseableReference getEntry(int index) {
		switch (type) {
			// Only type 19 reads a frame from the frame store's cache; every other type returns
			// null.
			case 19: {
				frames.FrameStore store = (frames.FrameStore) delegate;
				return store.cache.getFrame(index);
			}

			default:
				break;
		}
		return null;
	}

	@Override
	public final void onConnectionFailed(ConnectionResult status) {
		((client.ConnectionHandler) delegate).onConnectionFailed(status);
	}

	@Override
	public final void onTaskDetached(request.RequestHandle handle) {
		((listener.ListenerHub) delegate).getClass();
	}

	@Override
	public final int getFlags2() {
		return ((ContentInfo) delegate).getFlags();
	}

	@Override
	public final void onItemHoverExit(MenuBuilder menuModel, MenuItem item) {
		((menu.CascadingPopup) delegate).handler.removeCallbacksAndMessages(menuModel);
	}

	@Override
	public final void logCompressedProfile() {
		Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
	}

	@Override
	public final void onItemCollapsed(MenuBuilder menuModel) {
		// Type 3 passes the menu to the ActionMenuView's callback when one is set.
		switch (type) {
			case 3: {
				MenuBuilder.Callback callback = androidx.appcompat.widget.ActionMenuViewAccess.menuCallback((ActionMenuView) delegate);
				if (callback != null) {
					callback.onMenuModeChange(menuModel);
				}
				return;
			}

			default: {
				// appcompat 1.3.1's Toolbar holds no menu providers to prepare here.
				((Toolbar) delegate).getClass();
			}
		}
	}

	@Override
	public final String toString() {
		switch (type) {
			// Type 7 prints the wrapped ContentInfo; other types use Object.toString.
			case 7: { return "ContentInfoCompat{" + ((ContentInfo) delegate) + "}"; }
		}
		return super.toString();
	}

	@Override
	public final ContentInfo getContentInfo() {
		return (ContentInfo) delegate;
	}

	@Override
	public final void setResult(int code, Object data) {
		// Logs the code and data first, then sets the receiver's result code.
		profile.ResultLogger.INSTANCE.log(code, data);
		((ProfileInstallReceiver) delegate).setResultCode(code);
	}

	@Override
	public final int getSource2() {
		return ((ContentInfo) delegate).getSource();
	}

	@Override
	public final WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets) {
		sheet.SheetDialog dialog = (sheet.SheetDialog) this.delegate;
		
		// Removes the earlier callback before registering a new one, so the behavior holds at most
		// one callback from this method.
		sheet.InsetsCallback previous = dialog.insetsCallback;
		if (previous != null) {
			dialog.behavior.removeBottomSheetCallback(previous);
		}
		
		sheet.InsetsCallback callback = new sheet.InsetsCallback(dialog.container, insets);
		dialog.insetsCallback = callback;
		// The new callback is applied to the dialog window before it is registered with the
		// behavior.
		callback.applyTo(dialog.getWindow());
		
		BottomSheetBehavior bottomSheetBehavior = dialog.behavior;
		sheet.InsetsCallback current = dialog.insetsCallback;
		bottomSheetBehavior.addBottomSheetCallback(current);
		return insets;
	}

	@Override
	public final void y() {}

	@Override
	public final Object resolveAppSetId(Task task) {
		boolean successful = task.isSuccessful();
		appset.AppSetClient client = (appset.AppSetClient) delegate;
		// Only a task that failed without being canceled is remapped; a successful or canceled
		// task is returned as it is.
		if (!successful && !(task.isCanceled())) {
			Exception e = task.getException();
			if (e instanceof ApiException) {
				int i = ((ApiException) e).getStatusCode();
				// Status codes 15 and 43000 become failed tasks with a retry message. Codes 17 and
				// 43001 to 43003 use the client's fallback fetch. Any other status code falls
				// through and returns the original task.
				switch (i) {
					case 15: {
						return taskutil.Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
					}

					case 43000: {
						return taskutil.Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
					}

					case 43001:
					case 43002:
					case 43003:
					case 17: {
						return client.fallback.fetch();
					}
				}
			}
		}
		return task;
	}
}
