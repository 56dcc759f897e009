/*
 * Drives the pack list screen under Robolectric, with AppSettings.cachedList seeded with
 * hand-built packs instead of loaded ones. create() takes the activity only through create, start
 * and postCreate; open() also resumes it and makes it visible. This split lets the update test act
 * between creating and resuming the screen. The tests look up views through the row view holders,
 * walk the decor view with find(), and read started intents from the application. Installed
 * WhatsApp variants are backed by the Whitelist provider at the end, whose answers differ per
 * variant.
 */
package ok.i.figurinhasboanoite.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.sticker.CardViewHolder;
import app.sticker.util.AppSettings;
import callbacks.TaskListenerAdapter;
import callbacks.UpdateInfoHandler;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.onesignal.OneSignal;

import model.Sticker;
import model.StickerPack;
import ok.i.figurinhasboanoite.R;
import ok.i.figurinhasboanoite.ui.entry.EntryActivity;
import ok.i.figurinhasboanoite.ui.pack_details.StickerPackDetailsActivity;
import ok.i.figurinhasboanoite.ui.pack_list.StickerPackListActivity;
import ok.i.figurinhasboanoite.ui.smiley_rating.SmileyRatingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.Predicate;

/** Jobs 3, 4, 5, 11 and 12 on the pack list, and its already-added check. */
@RunWith(RobolectricTestRunner.class)
public class PackListScreenTest {
    /**
     * One back key-down event reused by every onKeyDown call.
     */
    private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
    /**
     * Set by create() and used afterwards to resume or recreate the same activity.
     */
    private ActivityController<StickerPackListActivity> controller;

    /**
     * Builds a pack with the given number of stickers named 0.webp, 1.webp and so on, each with
     * the single emoji "x"; premium fills the same argument position premiumCopy() in
     * PackDetailsScreenTest fills with true.
     */
    private static StickerPack pack(String id, boolean premium, int stickers) {
        StickerPack pack = new StickerPack(id, "Pack " + id, "Publisher " + id, "tray.png", "", "", "", "", "1", false, false, premium, 0);
        pack.stickers = new ArrayList<>();
        for (int i = 0; i < stickers; i++) pack.stickers.add(new Sticker(i + ".webp", Collections.singletonList("x")));
        return pack;
    }

    private StickerPackListActivity create(StickerPack... packs) throws Exception {
        // the launcher starts Fresco before the list, as in the app
        Robolectric.buildActivity(EntryActivity.class).create().destroy();
        // The list screen reads its packs from this static, so seeding it here decides the rows.
        AppSettings.cachedList = new ArrayList<>(Arrays.asList(packs));
        // Stops short of resume so a test can replace the update manager before the resume-time
        // update check.
        controller = Robolectric.buildActivity(StickerPackListActivity.class).create().start().postCreate(null);
        settle();
        return controller.get();
    }

    private StickerPackListActivity open(StickerPack... packs) throws Exception {
        create(packs);
        controller.resume().visible();
        settle();
        return controller.get();
    }

    private static void settle() throws InterruptedException {
        // Twenty rounds of 50 ms plus a main-looper idle, about 1 s, which gives row layout and
        // async checks time to finish.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Intent started(StickerPackListActivity activity) {
        // Reads from the application, so starts made from dialogs or sheets are caught as well;
        // each call removes the intent it returns, and returns null once none are left.
        return shadowOf(activity.getApplication()).getNextStartedActivity();
    }

    /**
     * Depth-first, parent before children; returns the first view that matches, or null if none
     * does.
     */
    private static View find(View view, Predicate<View> match) {
        if (match.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) return found;
        }
        return null;
    }

    private static View text(Activity activity, int id) {
        // Finds a TextView whose text equals the string resource, or null when no such text is in
        // the window.
        return find(activity.getWindow().getDecorView(), v -> v instanceof TextView && activity.getString(id).contentEquals(((TextView) v).getText()));
    }

    @Test
    public void rowsShowEachPackAndTheMoreAppsRow() throws Exception {
        StickerPack premium = pack("1", true, 8), free = pack("2", false, 2);
        StickerPackListActivity activity = open(premium, free);
        RecyclerView list = activity.binding.stickerPackList;
        // Two packs plus one trailing "more apps" row.
        assertEquals(3, list.getAdapter().getItemCount());
        CardViewHolder row = (CardViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("Pack 1", row.binding.stickerPackTitle.getText().toString());
        // The row's size line shows the sticker count, here 8.
        assertEquals("8 stickers", row.binding.stickerPackFilesize.getText().toString());
        assertEquals("Publisher 1", row.binding.stickerPackPublisher.getText().toString());
        assertEquals(View.VISIBLE, row.binding.ivPremium.getVisibility());
        CardViewHolder freeRow = (CardViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals(View.GONE, freeRow.binding.ivPremium.getVisibility());
        // a 280 px row holds five 56 px previews; a pack with fewer stickers shows them all
        assertEquals(5, row.binding.cardContainer.getChildCount());
        assertEquals(2, freeRow.binding.cardContainer.getChildCount());
        // scrolling to the end started push
        assertTrue(OneSignal.isInitialized());

        row.itemView.performClick();
        Intent details = started(activity);
        assertEquals(StickerPackDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The clicked pack is handed over through the static AppSettings.stickerPack.
        assertEquals(premium, AppSettings.stickerPack);

        // Position 2 is the "more apps" row; its Play Store area opens a bottom sheet with three
        // actions.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.playstorelayout).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.bottom_sheet_visit_store).performClick();
        // Each action starts one intent, read and removed in turn.
        assertEquals("market://search?q=pub:" + activity.getString(R.string.app_name), started(activity).getDataString());
        sheet.findViewById(R.id.bottom_sheet_rate).performClick();
        assertEquals("market://details?id=" + activity.getPackageName(), started(activity).getDataString());
        sheet.findViewById(R.id.bottom_sheet_share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, started(activity).getAction());
        // recreated (e.g. rotated), the list still ends with one "more apps" row
        controller.recreate();
        settle();
        assertEquals(3, controller.get().packAdapter.getItemCount());
        // a screen too narrow for two previews shows one per row
        RuntimeEnvironment.setQualifiers("w120dp-h800dp");
        controller.recreate();
        settle();
        row = (CardViewHolder) controller.get().binding.stickerPackList.findViewHolderForAdapterPosition(0);
        assertEquals(1, row.binding.cardContainer.getChildCount());
    }

    @Test
    public void menuShowsPrivacyPolicyAndRateDialog() throws Exception {
        StickerPackListActivity activity = open(pack("1", false, 3));
        shadowOf(activity).clickMenuItem(R.id.action_pp);
        AlertDialog policy = (AlertDialog) ShadowDialog.getLatestDialog();
        WebView web = (WebView) find(policy.getWindow().getDecorView(), v -> v instanceof WebView);
        assertEquals("file:///android_asset/privacy.html", shadowOf(web).getLastLoadedUrl());
        // Opening the asset throws if privacy.html is missing, so this proves the page the WebView
        // loads exists.
        activity.getAssets().open("privacy.html").close();

        shadowOf(activity).clickMenuItem(R.id.action_more_app);
        assertEquals("market://search?q=pub:" + activity.getString(R.string.app_name), started(activity).getDataString());
        shadowOf(activity).clickMenuItem(R.id.action_share);
        assertEquals(Intent.ACTION_CHOOSER, started(activity).getAction());

        shadowOf(activity).clickMenuItem(R.id.action_rate_app);
        Dialog rate = ShadowDialog.getLatestDialog();
        // "No" closes the dialog without storing a rating or opening anything.
        rate.findViewById(R.id.rate_dialog_no).performClick();
        assertFalse(rate.isShowing());
        assertFalse(rated(activity));
        assertNull(started(activity));
        shadowOf(activity).clickMenuItem(R.id.action_rate_app);
        // "Rate" stores the rated flag and opens the app's store page.
        ShadowDialog.getLatestDialog().findViewById(R.id.rate_dialog_rate).performClick();
        assertTrue(rated(activity));
        assertEquals("market://details?id=" + activity.getPackageName(), started(activity).getDataString());
    }

    private static boolean rated(StickerPackListActivity activity) {
        // The flag lives under "isAlreadyRated" in the "sharedPrefs" file; it reads false until a
        // rate button sets it.
        return activity.getSharedPreferences("sharedPrefs", 0).getBoolean("isAlreadyRated", false);
    }

    @Test
    public void backOpensRatingUntilRatedThenTheExitDialog() throws Exception {
        StickerPackListActivity activity = open(pack("1", false, 3));
        // Returning true means the screen handled back itself; while unrated it opens the rating
        // screen.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        assertEquals(SmileyRatingActivity.class.getName(), started(activity).getComponent().getClassName());

        activity.getSharedPreferences("sharedPrefs", 0).edit().putBoolean("isAlreadyRated", true).commit();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
        // Once rated, back starts no activity and shows a dialog instead.
        assertNull(started(activity));
        ShadowDialog.getLatestDialog().findViewById(R.id.rateBtn).performClick();
        assertEquals("market://details?id=" + activity.getPackageName(), started(activity).getDataString());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
        // A second back brings the dialog up again; its exit button finishes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.exitbtn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerLoadsWithTheListUnit() throws Exception {
        StickerPackListActivity activity = open(pack("1", false, 3));
        assertEquals(activity.getString(R.string.admob_banner_pack_list), activity.adView.getAdUnitId());
    }

    @Test
    public void downloadedUpdateOffersInstall() throws Exception {
        // on create the real manager finds no Play Store here and offers nothing; a fake stands in
        StickerPackListActivity activity = create(pack("1", false, 3));
        // Created but not resumed: no update message yet.
        assertNull(text(activity, R.string.update_available));
        FakeAppUpdateManager fake = new FakeAppUpdateManager(activity);
        // Swapping the manager is possible because the screen keeps it in a field that its update
        // handlers read.
        activity.appUpdateManager = fake;
        // Reports an update to version code 2 as available.
        fake.setUpdateAvailable(2);
        // on create: an available update starts the flexible flow
        fake.getAppUpdateInfo().addOnSuccessListener(new TaskListenerAdapter(1, new UpdateInfoHandler(activity, 0)));
        settle();
        assertTrue(fake.isConfirmationDialogVisible());
        fake.userAcceptsUpdate();
        fake.downloadStarts();
        fake.downloadCompletes();
        // The resume after the download completes is what puts up the install offer.
        controller.resume().visible();
        settle();
        // on resume: a downloaded update offers to install it
        assertTrue(text(activity, R.string.update_available) != null);
        text(activity, R.string.install).performClick();
        // Pressing install asks the manager to complete the update.
        assertTrue(fake.isInstallSplashScreenVisible());
    }

    /**
     * Makes the package visible to the package manager, declares its provider at
     * "<package>.provider.sticker_whitelist_check", and creates a Whitelist instance answering at
     * that authority.
     */
    private static void installWhatsApp(String packageName) {
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        ProviderInfo provider = new ProviderInfo();
        provider.packageName = packageName;
        provider.name = Whitelist.class.getName();
        provider.authority = packageName + ".provider.sticker_whitelist_check";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateProvider(provider);
        Robolectric.buildContentProvider(Whitelist.class).create(provider);
    }

    @Test
    public void packsReachTheListAfterAskingEachInstalledWhatsApp() throws Exception {
        installWhatsApp("com.whatsapp");
        // With only com.whatsapp installed, both packs are reported added.
        assertEquals(Arrays.asList("1", "2"), open(pack("1", false, 3), pack("2", false, 3)).listAdapter.addedIdentifiers);
        // a pack counts as added only when every installed variant has it
        installWhatsApp("com.whatsapp.w4b");
        StickerPackListActivity activity = open(pack("1", false, 3), pack("2", false, 3));
        // Pack "2" misses w4b's confirmation, so only "1" remains.
        assertEquals(Collections.singletonList("1"), activity.listAdapter.addedIdentifiers);
        // Both packs are still listed, plus the "more apps" row.
        assertEquals(3, activity.packAdapter.getItemCount());
    }

    /** WhatsApp's whitelist provider: both variants have pack "1", only com.whatsapp has "2". */
    public static final class Whitelist extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            String id = uri.getQueryParameter("identifier");
            MatrixCursor cursor = new MatrixCursor(new String[] {"result"});
            // && binds tighter than ||: "1" gives 1 under any authority, while "2" gives 1 only
            // when the authority begins "com.whatsapp.provider". The w4b authority begins
            // "com.whatsapp.w4b.provider", so there "2" gives 0.
            cursor.addRow(new Object[] {"1".equals(id) || "2".equals(id) && uri.getAuthority().startsWith("com.whatsapp.provider") ? 1 : 0});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
