/*
 * Adapts one delegate object to many unrelated callback and factory interfaces. The int type set
 * by each constructor tells which kind of object the untyped delegate field holds. Constructors
 * pair a type with a matching delegate, for example an ArrayDeque or ArrayList, a
 * ContentProviderClient, an insets controller, a text helper or a big-endian ByteBuffer. Interface
 * methods cast delegate to the class they expect, so calling a method that does not match the
 * instance's delegate fails with ClassCastException. buildLoader and finalize switch on type, and
 * the static decodeDataUrl uses no instance state.
 */
package app.compat;

import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.view.View;
import android.view.WindowInsetsController;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.c1_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.FontResourcesParserCompat;
import androidx.work.impl.WorkDatabase;

import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl;
import com.google.android.gms.internal.ads.a9_2;
import com.google.android.gms.internal.ads.xv;
import com.google.android.gms.internal.ads.z8_2;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

import checks.Preconditions;

import androidx.core.view.WindowInsetsCompat;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public class DelegateAdapter implements c1_2, viewcompat.InsetsListener, typeface.StyleReader, bridge.CommandHandler, creation.ObjectFactory, loader.LoaderFactory, loader.AssetFetcherFactory, loader.UriFetcherFactory, drawable.BackendFactory, listener.RequestCallbacks, factory.Factory, webkit.ProviderFactory, z8_2 {

	/**
	 * Fixed at construction; only buildLoader and finalize read it, to choose a branch.
	 */
	public final int type;
	/**
	 * Cast at each use to the class the calling method needs, such as List in findFactory or
	 * ByteBuffer in readShort.
	 */
	public Object delegate;

	/**
	 * Type 22 gets an ArrayList, which findFactory treats as a list of EncoderEntry; every other
	 * type gets an empty ArrayDeque.
	 */
	public DelegateAdapter(int i) {
		this.type = i;
		if (i != 22) {
			// Touches the shared table; the value itself is not used.
			char[] table = util.Util.CHAR_TABLE;
			this.delegate = new ArrayDeque(0);
			return;
		}
		this.delegate = new ArrayList();
	}


	/**
	 * Type 17; the ModelCache is built with this adapter passed in.
	 */
	public DelegateAdapter() {
		type = 17;
		this.delegate = new cache.ModelCache(this);
	}

	/**
	 * Accepts only strings that start with data:image, contain a comma and whose header ends in
	 * ;base64; each failed check throws IllegalArgumentException with its own message.
	 */
	public static ByteArrayInputStream decodeDataUrl(String url)
	{

		boolean isImageUrl = url.startsWith("data:image");
		if (!isImageUrl) {
			throw new IllegalArgumentException("Not a valid image data URL.");
		}
		int commaPosition = url.indexOf(',');
		if(commaPosition == -1) {
			throw new IllegalArgumentException("Missing comma in data URL.");
		}

		// Only the header before the first comma is tested, so extra parameters are allowed as
		// long as ;base64 comes last.
		boolean isBase64usage = url.substring(0, commaPosition).endsWith(";base64");
		if (!isBase64usage) {
			throw new IllegalArgumentException("Not a base64 image data URL.");
		}

		String base64 = url.substring(commaPosition + 1);
		// Everything after the first comma is decoded; android.util.Base64 throws
		// IllegalArgumentException on bad padding.
		byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
		ByteArrayInputStream imageStream = new ByteArrayInputStream(bytes);

		return imageStream;

	}
	
	@Override
	public final void onAttachCallback(request.RequestHandle handle)
	{
		((listener.ListenerHub) this.delegate).getClass();
	}
	
	@Override
	public void b(int i) {}
	
	@Override
	public final String[] getSupportedFeatures2()
	{
		return ((WebViewProviderFactoryBoundaryInterface) delegate).getSupportedFeatures();
	}
	
	@Override
	public final WebViewProviderBoundaryInterface createWebView(WebView webView)
	{
		// The raw provider returned by the factory goes through BoundaryProxy.wrap with the
		// interface class before it is cast to that interface.
		return (WebViewProviderBoundaryInterface) boundary.BoundaryProxy.wrap(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) delegate).createWebView(webView));
	}
	
	@Override
	public final boolean startAsync(String value)
	{
		// Starts a new WorkerThread on every call and returns true at once, without waiting for
		// the thread.
		new worker.WorkerThread(2, value).start();
		return true;
	}
	
	@Override
	public final void onDetachCallback(request.RequestHandle handle)
	{
		((listener.ListenerHub) this.delegate).getClass();;
	}
	
	@Override
	public void f(int i) {}
	
	@Override
	public final void finalize() throws Throwable
	{
		// super.finalize runs for every type; for type 12 it runs in the finally block that
		// follows the early return.
		switch (this.type) {
			case 12: try {
				completion.TaskState state = (completion.TaskState) this.delegate;
				if (state != null) {
					sync.SyncState defaultState = completion.TaskState.DEFAULT_STATE;
				}
				return;
			} finally { super.finalize(); }
		}
		super.finalize();
	}
	
	@Override
	public final loader.DelegatingFetcher createFetcher(Uri uri)
	{
		// Passes mode 1 to UriFetcher; MultiAdapter.createFetcher passes 0 for the same call.
		return new loader.UriFetcher((ContentResolver) delegate, uri, 1);
	}
	
	@Override
	public final Object get()
	{
		// The Context comes from the injected provider on each call, and a null package name is
		// turned into a NullPointerException.
		String packageName = ((Context) ((javax.inject.Provider) this.delegate).get()).getPackageName();
		if (packageName == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		return packageName;
	}
	
	@Override
	public final StaticsBoundaryInterface getStatics()
	{
		return (StaticsBoundaryInterface) boundary.BoundaryProxy.wrap(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) delegate).getStatics());
	}
	
	@Override
	public final void h(a9_2 listener)
	{
		((xv) delegate).c(listener);
	}
	
	@Override
	public final int getIndex(Object font) { return ((FontResourcesParserCompat.FontFileResourceEntry)font).getWeight(); }
	
	@Override
	public final loader.Loader buildLoader(loader.LoaderRegistry factory) {
		switch (type) {
			case 15:
				return new loader.AssetLoader((AssetManager) delegate, this);
			case 18:
				// The resource loader gets an inner loader from the registry that maps Uri to
				// InputStream.
				return new loader.ResourceLoader((Resources) delegate, factory.build(Uri.class, InputStream.class));
		}
		// Any type other than 15 or 18 gets a UriLoader that uses this adapter as its
		// UriFetcherFactory.
		return new loader.UriLoader(this);
	}
	
	@Override
	public final loader.AssetFetcher createAssetFetcher(AssetManager assets, String path)
	{
		return new loader.AssetFetcher(assets, path, 1);
	}

	@Override
	public final boolean isFlagged(Object font) { return ((FontResourcesParserCompat.FontFileResourceEntry)font).isItalic(); }
	
	@Override
	public final drawable.AnimationBackend createDrawable(image.AnimatedImage animatedImage, Rect bounds)
	{
		AnimatedFactoryV2Impl factoryImpl = (AnimatedFactoryV2Impl) this.delegate;
		// Creates the factory's TypedHelper the first time it is needed, so later drawables reuse
		// the same helper.
		if (factoryImpl.g == null) {
			factoryImpl.g = new common.TypedHelper(28);
		}
		common.TypedHelper helper = factoryImpl.g;
		boolean d = factoryImpl.d;
		return new drawable.AnimationBackend(helper, animatedImage, bounds, d);
	}
	
	@Override
	public final Object createPoolProvider()
	{
		pools.PoolConfig config = (pools.PoolConfig) this.delegate;
		// Builds a new PoolProvider on each call from the allocator and stats held by the config.
		return new provider.PoolProvider((alloc.Allocator) config.allocator, (stats.PoolStats) config.stats);
	}

	@Override
	public final void onTaskDetached(request.RequestHandle handle)
	{
		((listener.ListenerHub) this.delegate).getClass();;
	}
	
	/**
	 * Returns the encoder of the first entry whose data class is clazz or a supertype of it, so
	 * list order sets precedence. It returns null when nothing matches, and it holds this
	 * adapter's monitor during the scan.
	 */
	public final synchronized com.bumptech.glide.load.Encoder findFactory(Class clazz) {
		int size = ((List) delegate).size();
		for (int i = 0; i < size; i++) {
			registry.EncoderEntry entry = (registry.EncoderEntry) ((List) delegate).get(i);
			if (entry.dataClass.isAssignableFrom(clazz)) {
				return entry.encoder;
			}
		}
		return null;
	}


	public final short readShort(int i) {
		// Absolute read, honoring the limit set in the byte-array constructor. With position 0 and
		// limit 10, i = 8 reads bytes 8 and 9, while i = 9 returns -1.
		if (((ByteBuffer) delegate).remaining() - i >= 2) {
			return ((ByteBuffer) delegate).getShort(i);
		}
		return (short) -1;
	}
	
	public final void setListenerEnabled(Object value, boolean enabled)
	{
		request.RequestHandle handle = (request.RequestHandle) value;
		tracking.RequestSet requests = (tracking.RequestSet) this.delegate;
		// The add or remove happens under the RequestSet's monitor; the LinkedHashSet keeps
		// insertion order and ignores a duplicate add.
		synchronized (requests) {
			if (enabled) {
				((LinkedHashSet) requests.pending).add(handle);
			} else {
				((LinkedHashSet) requests.pending).remove(handle);
			}
		}
	}
	
	@Override
	public final WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
		boolean z;
		CoordinatorLayout coord = (CoordinatorLayout) this.delegate;
		// Repeated identical insets cause no work; only a change stores the insets, recomputes the
		// status-bar flag and requests layout.
		if (!Objects.equals(((CoordinatorLayout) coord).getLastWindowInsets(), insets)) {
			setCoordinatorField(coord, "mLastInsets", insets);
			int topInset = insets.getSystemWindowInsetTop();
			// A top inset of 48 turns the status-bar background on; a top inset of 0 turns it off.
			boolean drawStatusBarBackground = topInset > 0;
			setCoordinatorField(coord, "mDrawStatusBarBackground", drawStatusBarBackground);
			// The view is left undrawn only when neither the status-bar background nor its own
			// background needs painting.
			coord.setWillNotDraw(!drawStatusBarBackground && coord.getBackground() == null);
			WindowInsetsCompat impl = insets;
			
			if (!impl.isConsumed()) {
				int childCount = coord.getChildCount();
				for (int i = 0; i < childCount; i++) {
					View childAt = coord.getChildAt(i);
					if (childAt.getFitsSystemWindows()) {
						if (((CoordinatorLayout.LayoutParams) childAt.getLayoutParams()).getBehavior() != null && impl.isConsumed()) {
							break;
						}
					}
				}
			}
			// Schedules a new layout pass for the changed insets.
			coord.requestLayout();
		}
		// The insets are returned unchanged in every case.
		return insets;
	}

	/** The last insets and the status-bar flag are private fields of CoordinatorLayout. */
	private static void setCoordinatorField(CoordinatorLayout coord, String name, Object value) {
		try {
			// getDeclaredField searches only CoordinatorLayout itself, not its superclasses; a
			// missing or inaccessible field becomes an IllegalStateException.
			Field field = CoordinatorLayout.class.getDeclaredField(name);
			field.setAccessible(true);
			field.set(coord, value);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}


	/**
	 * Type 20. wrap shares the array without copying, and a limit larger than the array length
	 * throws IllegalArgumentException.
	 */
	public DelegateAdapter(int limit, byte[] buffer) {
		type = 20;
		delegate = (ByteBuffer) ((Buffer) ByteBuffer.wrap(buffer)
			.order(ByteOrder.BIG_ENDIAN))
			.limit(limit);
	}


	public DelegateAdapter(Context context, Uri uri) {
		type = 5;
		ContentResolver resolver = context.getContentResolver();
		// Type 5. acquireUnstableContentProviderClient returns null when no provider matches the
		// uri.
		delegate = resolver.acquireUnstableContentProviderClient(uri);
	}


	public DelegateAdapter(Uri linkUri, ClipDescription description, Uri extrasUri) {
		type = 7;
		// On API 25 and above it uses InputContentApi25; older devices get a CompatHolder.
		if (Build.VERSION.SDK_INT >= 25) {
			delegate = new inputcontent.InputContentApi25(linkUri, description, extrasUri);
		} else {
			delegate = new CompatHolder(linkUri, description, extrasUri, 5, 0);
		}
	}

	public DelegateAdapter(View view) {
		type = 6;
		if (Build.VERSION.SDK_INT >= 30) {
			delegate = new viewcompat.InsetsControllerApi30(view);
		} else {
			delegate = new viewcompat.InsetsControllerBase(view);
		}
	}


	public DelegateAdapter(WindowInsetsController insetsController) {
		type = 6;
		// Always uses the API 30 variant, because WindowInsetsController exists only from API 30.
		delegate = new viewcompat.InsetsControllerApi30(insetsController);
	}


	public DelegateAdapter(TextView target) {
		type = 9;
		// Rejects null before the helper is built, with an explicit message.
		if (target == null) {
			throw new NullPointerException("textView cannot be null");
		}
		delegate = new textcompat.TextViewHelper(target);
	}

	public DelegateAdapter(WorkDatabase workDatabase) {
		type = 11;
		Preconditions.checkNotNull(workDatabase, "workDatabase");
		this.delegate = workDatabase;
	}
}
