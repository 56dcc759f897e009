/*
 * Runs AppSettings' platform-facing helpers under Robolectric against real framework objects:
 * font-family XML resources, a WorkManager database, package-manager entries for browsers, a View,
 * and kotlinx coroutine continuations. Each test builds its own inputs, with browser() and
 * uriWork() as the shared builders. The static customTabsPackageName is reset to null before every
 * test, so no test starts with a value left by another. Recorder captures coroutine results, so a
 * test can see whether a resume happened inline, only after a queued dispatch ran, or as a
 * cancellation failure.
 */
package app.sticker.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry;
import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry;
import androidx.core.content.res.FontResourcesParserCompat.ProviderResourceEntry;
import androidx.core.provider.FontRequest;
import androidx.work.Configuration;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.SystemClock;
import androidx.work.WorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.internal.DispatchedContinuation;

import ok.i.figurinhasboanoite.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParserException;

/** AppSettings' font, WorkManager, custom-tabs, view and coroutine helpers on the Android runtime. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsPlatformTest {
    /**
     * The Robolectric application, whose resources and package manager the tests read and stub.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void forgetBrowser() {
        AppSettings.customTabsPackageName = null;
    }

    @Test
    public void fontFamilyParserNeedsAFontFamilyDocument() {
        // An animation XML has no font-family root, so the parser throws rather than returning a
        // result.
        assertThrows(XmlPullParserException.class,
                () -> AppSettings.parseFontFamily(context.getResources().getAnimation(android.R.anim.fade_in), context.getResources()));
        // Resource id 0 names no array, and the helper answers with an empty list instead of
        // throwing.
        assertTrue(AppSettings.loadByteArrayLists(context.getResources(), 0).isEmpty());
    }

    @Test
    public void fontFamiliesParseTheirAppAttributes() throws Exception {
        Resources resources = context.getResources();
        // app_family is a family of font files, and its first entry must carry every attribute
        // read from the app namespace: weight 700, italic, collection index 2, the variation
        // string and the face resource.
        FontFileResourceEntry font = ((FontFamilyFilesResourceEntry) AppSettings.parseFontFamily(
                resources.getXml(R.font.app_family), resources)).getEntries()[0];
        assertEquals(700, font.getWeight());
        assertTrue(font.isItalic());
        assertEquals(2, font.getTtcIndex());
        assertEquals("'wdth' 75", font.getVariationSettings());
        assertEquals(R.font.face, font.getResourceId());
        // A family that names a provider parses to a ProviderResourceEntry instead, whose
        // FontRequest takes its authority, package and query from the XML.
        ProviderResourceEntry provider = (ProviderResourceEntry) AppSettings.parseFontFamily(
                resources.getXml(R.font.provider_family), resources);
        FontRequest request = provider.getRequest();
        assertEquals("com.example.fonts", request.getProviderAuthority());
        assertEquals("com.example.fonts.provider", request.getProviderPackage());
        assertEquals("name=Test", request.getQuery());
        // Certificates come back as a list of sets, and the first entry of the first set must be
        // the raw bytes 1, 2, 3.
        assertArrayEquals(new byte[] {1, 2, 3}, (byte[]) request.getCertificates().get(0).get(0));
        // Fetch strategy 0 and timeout 2000 are read from the same provider element.
        assertEquals(0, provider.getFetchStrategy());
        assertEquals(2000, provider.getTimeout());
    }

    /**
     * Public and static with the (Context, WorkerParameters) constructor so WorkManager can create
     * it by reflection; doWork only reports success, since these tests never run the work.
     */
    public static class NoopWorker extends Worker {
        public NoopWorker(@NonNull Context context, @NonNull WorkerParameters params) {
            super(context, params);
        }

        @NonNull
        @Override
        public Result doWork() {
            return Result.success();
        }
    }

    /**
     * Each call builds a new request with its own id, whose constraints carry a content-URI
     * trigger; only requests like this count toward the limit in the test below.
     */
    private static OneTimeWorkRequest uriWork() {
        Constraints constraints = new Constraints.Builder().addContentUriTrigger(Uri.parse("content://media/x"), true).build();
        return new OneTimeWorkRequest.Builder(NoopWorker.class).setConstraints(constraints).build();
    }

    @Test
    public void contentUriWorkersAreLimitedByTheDatabaseCount() {
        // Runnable::run runs database work on the calling thread, so each insert is visible to the
        // next call at once.
        WorkDatabase database = WorkDatabase.create(context, Runnable::run, new SystemClock(), true);
        // One content-URI spec and one plain spec are stored, so the already-enqueued count is 1.
        database.workSpecDao().insertWorkSpec(uriWork().getWorkSpec());
        database.workSpecDao().insertWorkSpec(new OneTimeWorkRequest.Builder(NoopWorker.class).build().getWorkSpec());
        Configuration configuration = new Configuration.Builder().setContentUriTriggerWorkersLimit(2).build();
        List<WorkRequest> one = Arrays.asList(uriWork(), new OneTimeWorkRequest.Builder(NoopWorker.class).build());
        // 1 stored plus 1 new content-URI request is 2, equal to the limit, so this passes; the
        // plain request adds nothing, and these requests are not stored, so the count stays at 1.
        AppSettings.enforceContentUriWorkerLimit(database, configuration, new WorkContinuationImpl(null, one));
        List<WorkRequest> two = Arrays.asList(uriWork(), uriWork());
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> AppSettings.enforceContentUriWorkerLimit(database, configuration, new WorkContinuationImpl(null, two)));
        assertTrue(e.getMessage(), e.getMessage().contains("limit: 2;\nalready enqueued count: 1;\ncurrent enqueue operation count: 2."));
        // work in the parent continuations counts too
        WorkContinuationImpl parent = new WorkContinuationImpl(null, Arrays.asList(uriWork()));
        // The child's one request, its parent's one and the stored one make 3, so requests in
        // parent continuations are counted as well.
        WorkContinuationImpl child = new WorkContinuationImpl(null, null, ExistingWorkPolicy.KEEP, Arrays.asList(uriWork()), Arrays.asList(parent));
        assertThrows(IllegalArgumentException.class, () -> AppSettings.enforceContentUriWorkerLimit(database, configuration, child));
        database.close();
    }

    /**
     * Registers packageName as an activity that resolves a VIEW intent for an http URL. With
     * customTabs it also adds a service in that package that answers the custom-tabs service
     * action, which is what sets a custom-tabs browser apart from a plain one here.
     */
    private void browser(String packageName, boolean customTabs) {
        ResolveInfo activity = new ResolveInfo();
        activity.activityInfo = new ActivityInfo();
        activity.activityInfo.packageName = packageName;
        activity.activityInfo.name = packageName + ".Browser";
        activity.filter = new IntentFilter(Intent.ACTION_VIEW);
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com")), activity);
        if (customTabs) {
            ServiceInfo service = new ServiceInfo();
            service.packageName = packageName;
            service.name = packageName + ".Tabs";
            shadowOf(context.getPackageManager()).addOrUpdateService(service);
            shadowOf(context.getPackageManager()).addIntentFilterForService(new ComponentName(packageName, service.name),
                    new IntentFilter("android.support.customtabs.action.CustomTabsService"));
        }
    }

    @Test
    public void preferredBrowserOffersCustomTabs() throws Exception {
        // With no browser registered there is nothing to pick, so the result is null.
        assertNull(AppSettings.getPreferredBrowserPackage(context));
        browser("org.plain", false);
        browser("com.chrome.beta", true);
        browser("com.android.chrome", true);
        // The plain browser lacks the service and is passed over; of the two custom-tabs browsers
        // the stable package wins, even though the beta one was registered first.
        assertEquals("com.android.chrome", AppSettings.getPreferredBrowserPackage(context));
    }

    @Test
    public void viewAlphaAndFlags() {
        View view = new View(context);
        // The empty anonymous subclass gives an instance on which the instance helpers can be
        // called.
        AppSettings settings = new AppSettings() { };
        settings.setViewAlpha(view, 0.25f);
        assertEquals(0.25f, settings.getViewAlpha(view), 0f);
        settings.setViewFlags(view, View.INVISIBLE);
        assertEquals(View.INVISIBLE, view.getVisibility());
        // INVISIBLE is 4 and GONE is 8, and OR-ing them would read back as 12, so reading back
        // exactly GONE shows the visibility bits are replaced, not combined.
        settings.setViewFlags(view, View.GONE);
        assertEquals(View.GONE, view.getVisibility());
    }

    /** Remembers the result it was resumed with. */
    private static final class Recorder implements Continuation<Object> {
        final CoroutineContext context;
        final List<Object> results = new ArrayList<>();

        Recorder(CoroutineContext context) {
            this.context = context;
        }

        @Override
        public CoroutineContext getContext() {
            return context;
        }

        @Override
        public void resumeWith(Object result) {
            // Kotlin's Result is an inline class, so from Java the argument is the bare value on
            // success or a Result.Failure on failure; both are stored as they come.
            results.add(result);
        }
    }

    @Test
    public void resumeGoesInlineThroughDispatcherOrFailsOnCancelledJob() {
        Recorder plain = new Recorder(EmptyCoroutineContext.INSTANCE);
        // A continuation that is not a DispatchedContinuation is resumed directly with the value.
        AppSettings.resumeWithDispatched(plain, "a", null);
        assertEquals(Arrays.asList("a"), plain.results);

        Recorder inline = new Recorder(EmptyCoroutineContext.INSTANCE);
        // The Unconfined dispatcher needs no dispatch, so the value arrives before the call
        // returns.
        AppSettings.resumeWithDispatched(new DispatchedContinuation<>(Dispatchers.getUnconfined(), inline), "b", null);
        assertEquals(Arrays.asList("b"), inline.results);

        List<Runnable> queued = new ArrayList<>();
        // A dispatcher that only queues its blocks, so the test can see that the resume waits
        // until the dispatched block runs.
        CoroutineDispatcher queue = new CoroutineDispatcher() {
            @Override
            public void dispatch(CoroutineContext context, Runnable block) {
                queued.add(block);
            }
        };
        Recorder dispatched = new Recorder(EmptyCoroutineContext.INSTANCE);
        AppSettings.resumeWithDispatched(new DispatchedContinuation<>(queue, dispatched), "c", null);
        assertTrue(dispatched.results.isEmpty());
        // Running the queued block is what delivers c.
        queued.get(0).run();
        assertEquals(Arrays.asList("c"), dispatched.results);

        // A job with no parent, cancelled before use and then used as the Recorder's whole
        // context.
        Job job = JobKt.Job(null);
        job.cancel(null);
        Recorder cancelled = new Recorder(job);
        AppSettings.resumeWithDispatched(new DispatchedContinuation<>(Dispatchers.getUnconfined(), cancelled), "d", null);
        // Even with the inline dispatcher, a cancelled job in the context turns the resume into a
        // failure carrying a CancellationException instead of d.
        assertTrue(((Result.Failure) cancelled.results.get(0)).exception instanceof CancellationException);
    }
}
