/*
 * Robolectric tests for DelegateAdapter, which picks its behaviour from the int passed to its
 * constructor and works on whatever object sits in its public delegate field. Most tests build an
 * adapter with code 0, place a real Android or library object or a small fake in delegate, call
 * one method and check the result or what the collaborator recorded. A few tests use other codes,
 * such as 22 for an encoder registry or 15 for an asset loader. Some of these codes make the
 * adapter create its own delegate, which the test then reads back and fills.
 */
package app.compat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl;
import com.google.android.gms.internal.ads.a9_2;
import com.google.android.gms.internal.ads.xv;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.ExecutionException;

@RunWith(RobolectricTestRunner.class)
public class DelegateAdapterTest {

	/**
	 * Robolectric's application, used wherever a real Context, AssetManager or ContentResolver is
	 * needed.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void decodeDataUrlAndItsThreeRefusals() throws Exception {
		// aGk= is base64 for the two bytes h and i, so the returned stream holds the decoded
		// payload and not the URL text.
		assertEquals("hi", new String(DelegateAdapter.decodeDataUrl("data:image/png;base64,aGk=").readAllBytes()));
		// Only image MIME types are accepted: a text type is refused even though its base64
		// payload is valid.
		assertEquals("Not a valid image data URL.", assertThrows(IllegalArgumentException.class, () -> DelegateAdapter.decodeDataUrl("data:text/plain;base64,aGk=")).getMessage());
		// With no comma there is no payload to split off, so the URL is refused.
		assertEquals("Missing comma in data URL.", assertThrows(IllegalArgumentException.class, () -> DelegateAdapter.decodeDataUrl("data:image/png;base64")).getMessage());
		// An image type that lacks the base64 marker is refused even though a comma is present.
		assertEquals("Not a base64 image data URL.", assertThrows(IllegalArgumentException.class, () -> DelegateAdapter.decodeDataUrl("data:image/svg,<a,b>")).getMessage());
	}

	@Test
	public void readShortStopsAtTheLimit() {
		DelegateAdapter reader = new DelegateAdapter(3, new byte[]{1, 2, 3, 4});
		// Reads are big-endian pairs starting at the given index: offset 0 joins 1 and 2 into
		// 0x0102.
		assertEquals(0x0102, reader.readShort(0));
		assertEquals(0x0203, reader.readShort(1));
		// Offset 2 would pair bytes 3 and 4, yet -1 comes back, so reads are bounded below the
		// array's four bytes.
		assertEquals(-1, reader.readShort(2));
	}

	@Test
	public void findFactoryTakesTheFirstMatchInOrder() {
		// Code 22 makes delegate a mutable list of encoder entries that findFactory searches from
		// front to back.
		DelegateAdapter registry = new DelegateAdapter(22);
		Encoder<Object> objects = (data, file, options) -> true;
		Encoder<Object> numbers = (data, file, options) -> false;
		List entries = (List) registry.delegate;
		// An entry matches a queried class when that class is the entry's class or a subclass of
		// it.
		entries.add(new registry.EncoderEntry(Number.class, numbers));
		entries.add(new registry.EncoderEntry(Object.class, objects));
		// Integer is a Number, so the first entry answers.
		assertSame(numbers, registry.findFactory(Integer.class));
		// String is no Number, so the lookup falls through to the Object entry.
		assertSame(objects, registry.findFactory(String.class));
		// With only the Number entry left, a String matches nothing and null comes back instead of
		// an exception.
		entries.remove(1);
		assertNull(registry.findFactory(String.class));
	}

	@Test
	public void requestListenersAreEnabledAndDisabled() {
		DelegateAdapter adapter = new DelegateAdapter(0);
		tracking.RequestSet requests = new tracking.RequestSet();
		// setListenerEnabled adds a handle to, or removes it from, the set's pending collection.
		adapter.delegate = requests;
		request.RequestHandle first = new request.RequestHandle() {};
		request.RequestHandle second = new request.RequestHandle() {};
		adapter.setListenerEnabled(first, true);
		adapter.setListenerEnabled(second, true);
		// Disabling first leaves second in place, so enabling and disabling act on one handle at a
		// time.
		adapter.setListenerEnabled(first, false);
		assertEquals(List.of(second), List.copyOf(requests.pending));
	}

	@Test
	public void fontFileWeightAndItalic() {
		// Arguments are file name, weight 300, italic false, no variation settings, ttc index 0
		// and resource id 1.
		FontResourcesParserCompat.FontFileResourceEntry font = new FontResourcesParserCompat.FontFileResourceEntry("f.ttf", 300, false, null, 0, 1);
		// getIndex returns the entry's weight and isFlagged its italic bit.
		assertEquals(300, new DelegateAdapter(0).getIndex(font));
		assertFalse(new DelegateAdapter(0).isFlagged(font));
	}

	@Test
	public void insetsPassMarksTheStatusBarArea() {
		CoordinatorLayout layout = new CoordinatorLayout(context);
		DelegateAdapter adapter = new DelegateAdapter(0);
		adapter.delegate = layout;
		// Only the top system-window inset is non-zero here.
		WindowInsetsCompat top = new WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(0, 24, 0, 0)).build();
		// The insets are returned unchanged, while the layout stores them and turns drawing on.
		assertSame(top, adapter.onApplyWindowInsets(layout, top));
		assertFalse(layout.willNotDraw());
		assertSame(top, layout.getLastWindowInsets());
		// the same insets again are skipped: no relayout is requested
		layout.measure(0, 0);
		// A finished measure and layout clears the layout-requested flag, so any new request would
		// show below.
		layout.layout(0, 0, 100, 100);
		adapter.onApplyWindowInsets(layout, top);
		assertFalse(layout.isLayoutRequested());
		// Insets with a zero top edge turn drawing off again; a bottom inset alone does not count.
		adapter.onApplyWindowInsets(layout, new WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(0, 0, 0, 8)).build());
		assertTrue(layout.willNotDraw());
	}

	@Test
	public void loadersAndFetchersOfEachType() {
		MultiModelLoaderFactory glide = new MultiModelLoaderFactory(new androidx.core.util.Pools.SimplePool<>(1));
		// Code 15 with an AssetManager delegate builds the asset loader.
		DelegateAdapter assets = new DelegateAdapter(15);
		assets.delegate = context.getAssets();
		ModelLoader assetLoader = assets.build(glide);
		// Asset URIs use the file scheme with the android_asset path prefix.
		assertTrue(assetLoader.handles(Uri.parse("file:///android_asset/a.png")));
		assertEquals(InputStream.class, assets.buildFetcher(context.getAssets(), "a.png").getDataClass());
		// Code 0 with a ContentResolver delegate gives the content URI loader instead.
		DelegateAdapter uris = new DelegateAdapter(0);
		uris.delegate = context.getContentResolver();
		ModelLoader uriLoader = uris.build(glide);
		assertTrue(uriLoader.handles(Uri.parse("content://a/b")));
		// Only content URIs are claimed; network URLs are left to other loaders.
		assertFalse(uriLoader.handles(Uri.parse("https://a/b")));
		assertEquals(InputStream.class, uris.createFetcher(Uri.EMPTY).getDataClass());
	}

	@Test
	public void packageNameComesFromTheContextProvider() {
		DelegateAdapter adapter = new DelegateAdapter(0);
		// get asks the provider for a Context and returns that Context's package name.
		adapter.delegate = (javax.inject.Provider) () -> context;
		assertEquals(context.getPackageName(), adapter.get());
	}

	@Test
	public void animationBackendsShareTheFactorysHelper() {
		DelegateAdapter adapter = new DelegateAdapter(0);
		adapter.delegate = new AnimatedFactoryV2Impl(true);
		// A 200 by 100 image whose three frames last 40, 60 and 80 ms.
		image.AnimatedImage image = new image.AnimatedImage(200, 100, new int[]{40, 60, 80});
		drawable.AnimationBackend first = adapter.createDrawable(image, new Rect(0, 0, 100, 50));
		drawable.AnimationBackend second = adapter.createDrawable(image, new Rect(0, 0, 400, 400));
		// Both backends reuse the helper held by the factory instead of each building its own.
		assertSame(first.helper, second.helper);
		// Time stamps are frame start times: 0, then 0 + 40 = 40, then 40 + 60 = 100; the last
		// duration only sets the end.
		assertArrayEquals(new int[]{0, 40, 100}, first.frameTimeStamps);
		// Bounds of 100 by 50 are half the image, so the rendered width is 100.
		assertEquals(100, first.renderedWidth);
		// Bounds of 400 exceed the image, yet the width stays at its own 200, so frames are not
		// scaled up.
		assertEquals(200, second.renderedWidth);
	}

	@Test
	public void requestErrorFailsTheFuture() {
		xv future = new xv();
		DelegateAdapter adapter = new DelegateAdapter(0);
		adapter.delegate = future;
		a9_2 error = new a9_2("404");
		// h fails the future with the given error, and get rethrows it as the cause of an
		// ExecutionException.
		adapter.h(error);
		assertSame(error, assertThrows(ExecutionException.class, future::get).getCause());
	}

	@Test
	public void poolProviderAllocatesAndCounts() {
		stats.PoolStats stats = new stats.PoolStats();
		DelegateAdapter adapter = new DelegateAdapter(0);
		// The allocator makes plain byte arrays of the requested size, and the stats object counts
		// the bytes handed out.
		adapter.delegate = new pools.PoolConfig((alloc.Allocator) byte[]::new, stats);
		// Asking for 16 gives a 16-byte array and adds 16 to allocatedBytes.
		assertEquals(16, ((provider.PoolProvider) adapter.createPoolProvider()).get(16).length);
		assertEquals(16, stats.allocatedBytes);
	}

	@Test
	public void webViewProviderFeaturesAndStatics() {
		// A one-slot array lets the lambda record the name of the last method that reached the
		// statics handler.
		String[] calls = new String[1];
		InvocationHandler statics = (proxy, method, args) -> {
			calls[0] = method.getName();
			return null;
		};
		DelegateAdapter adapter = new DelegateAdapter(0);
		// The proxy answers getSupportedFeatures with one feature and answers every other call,
		// including the statics request, with the statics InvocationHandler.
		adapter.delegate = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{WebViewProviderFactoryBoundaryInterface.class},
			(proxy, method, args) -> method.getName().equals("getSupportedFeatures") ? new String[]{"VISUAL_STATE_CALLBACK"} : statics);
		assertArrayEquals(new String[]{"VISUAL_STATE_CALLBACK"}, adapter.getSupportedFeatures2());
		// getStatics turns the returned handler into a StaticsBoundaryInterface proxy, so each
		// interface call reaches the handler by method name.
		StaticsBoundaryInterface wrapped = adapter.getStatics();
		wrapped.initSafeBrowsing(context, null);
		assertEquals("initSafeBrowsing", calls[0]);
	}
}
