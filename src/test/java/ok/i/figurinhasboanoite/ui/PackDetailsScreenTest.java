/*
 * Drives the sticker pack details screen under Robolectric. Each test starts from the real entry
 * screen, so the pack list reaches AppSettings.cachedList the way the app loads it. The details
 * activity is opened with the intent a pack click produces. The tests then check its views, the
 * sticker preview dialog, the add-to-WhatsApp request and the answers WhatsApp can send back, the
 * back flow, and the ads for free and premium users. install registers WhatsApp packages,
 * optionally with a whitelist provider, and settle pumps the main looper between steps. The static
 * premium flag, cached list and rewarded ad are reset after every test, because statics outlive a
 * single test.
 */
package ok.i.figurinhasboanoite.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import ok.i.figurinhasboanoite.utils.PackUtils;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.sticker.util.AppSettings;
import click.PackClickListener;
import model.StickerPack;
import ok.i.figurinhasboanoite.R;
import ok.i.figurinhasboanoite.ui.entry.EntryActivity;
import ok.i.figurinhasboanoite.ui.pack_details.StickerPackDetailsActivity;
import premium.PremiumManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Jobs 7-11: the pack details screen, the sticker preview, adding to WhatsApp, back, and its ads. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PackDetailsScreenTest.StreamImageDecoder.class)
public class PackDetailsScreenTest {
    /**
     * Kept so open() can click through it; its started-activity queue is cleared before and after
     * each click.
     */
    private EntryActivity entry;
    /**
     * The first loaded pack (boa_noite), shown by most tests as it is, or as a premium copy.
     */
    private StickerPack pack;

    /** WhatsApp's whitelist provider: every pack is already added. */
    public static final class WhitelistProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * One row with result 1 for any URI, so every pack id asked about reads as added.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"result"});
            cursor.addRow(new Object[] {1});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Robolectric's legacy graphics has no decoder for the file descriptor of a content image (the tray): read it as a stream. */
    @Implements(value = ImageDecoder.class, isInAndroidSdk = false)
    public static class StreamImageDecoder extends ShadowImageDecoder {
        /**
         * Replaces the file-descriptor overload only: the descriptor is wrapped in a
         * FileInputStream with an 8192-byte buffer and handed to the stream overload, which can
         * decode it.
         */
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source source) throws IOException {
            return nCreate(new FileInputStream(fd), new byte[8192], preferAnimation, source);
        }
    }

    @Before
    public void launch() throws Exception {
        // The entry screen starts loading the packs; nothing below works until cachedList is set.
        entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        // Polls at most 50 times; each settle takes about 200 ms, so loading may take up to about
        // 10 s before the get below fails.
        for (int i = 0; i < 50 && AppSettings.cachedList == null; i++) settle();
        pack = (StickerPack) AppSettings.cachedList.get(0);
        // One more settle lets work queued after the list loads finish before a test opens a
        // screen.
        settle();
    }

    @After
    public void reset() {
        // Premium status, the pack list and the rewarded ad live in statics; clearing them keeps
        // one test's premium state or loaded ad out of the next.
        PremiumManager.instance.status.setPremium(false);
        AppSettings.cachedList = null;
        PackUtils.rewardedAd = null;
    }

    /**
     * Five rounds of a 40 ms sleep followed by running everything due on the main looper, about
     * 200 ms in all, so results posted from background work get handled.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private StickerPackDetailsActivity open(StickerPack shown) throws Exception {
        // Clearing first makes the intent read below the one this click started, not one the entry
        // screen started earlier.
        shadowOf(entry).clearNextStartedActivities();
        // Clicks the pack as the list would, at position 0; the resulting intent carries whatever
        // the details screen needs.
        new PackClickListener(shown, 0, entry).onClick(null);
        Intent intent = shadowOf(entry).getNextStartedActivity();
        shadowOf(entry).clearNextStartedActivities();
        // Built from the captured intent, so the details screen reads its pack the same way it
        // does after a real click.
        StickerPackDetailsActivity details = Robolectric.buildActivity(StickerPackDetailsActivity.class, intent).setup().get();
        settle();
        return details;
    }

    private StickerPack premiumCopy() {
        // Same identity and tray as the loaded pack; the true argument is the premium flag, in the
        // same position pack() in PackListScreenTest fills from its premium parameter.
        StickerPack copy = new StickerPack(pack.identifier, pack.name, pack.publisher, pack.trayImageFile,
                "", "", "", "", "1", false, false, true, 0);
        // The sticker list object is reused as is and the size copied, so the sticker grid and
        // size text match the original pack.
        copy.stickers = pack.stickers;
        copy.size = pack.size;
        return copy;
    }

    /**
     * Registers a package that the details screen can find; with withWhitelist it also declares
     * and serves a provider at "<package>.provider.sticker_whitelist_check", whose answers mark
     * packs as already added.
     */
    private static void install(String packageName, boolean withWhitelist) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        if (withWhitelist) {
            ProviderInfo provider = new ProviderInfo();
            provider.authority = packageName + ".provider.sticker_whitelist_check";
            provider.packageName = packageName;
            provider.name = WhitelistProvider.class.getName();
            info.providers = new ProviderInfo[] {provider};
            // Registers WhitelistProvider under the same authority the package declares.
            Robolectric.setupContentProvider(WhitelistProvider.class, provider.authority);
        }
        // Without a whitelist only the package exists, so WhatsApp counts as installed but no pack
        // is reported added and the add button stays.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static Intent sentToWhatsApp(Activity activity) {
        // Reads the next startActivityForResult call; it fails with a NullPointerException if
        // nothing was started.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Clears the queue so a later call sees only newer starts.
        shadowOf(activity).clearNextStartedActivities();
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", intent.getAction());
        return intent;
    }

    @Test
    public void detailsShowThePackAndTheDividerOnceScrolled() throws Exception {
        StickerPackDetailsActivity details = open(pack);
        assertEquals("Boa Noite", details.binding.packName.getText().toString());
        assertEquals("Figurinhas Boa Noite", details.binding.author.getText().toString());
        assertEquals(Formatter.formatShortFileSize(details, pack.size), details.binding.packSize.getText().toString());
        assertNotNull(details.binding.trayImage.getDrawable());
        assertEquals(View.GONE, details.binding.tvPremiumContent.getVisibility());
        assertTrue(details.stickerList.getLayoutManager() instanceof FlexboxLayoutManager);
        assertEquals(3, details.stickerList.getAdapter().getItemCount());
        // no WhatsApp installed: the add button stays
        assertEquals(View.VISIBLE, details.binding.addToWhatsappButton.getVisibility());
        assertEquals(View.GONE, details.binding.alreadyAddedText.getVisibility());
        // The divider stays invisible until the list has been scrolled.
        assertEquals(View.INVISIBLE, details.dividerView.getVisibility());
        // one sticker a row; Flexbox counts the offset once the first row is scrolled past
        details.stickerList.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        details.stickerList.layout(0, 0, 100, 40);
        // Shown first, so the assertion below can see the scroll hide it.
        details.binding.stickerDetailsExpandedSticker.setVisibility(View.VISIBLE);
        details.stickerList.scrollBy(0, 120);
        assertEquals(View.VISIBLE, details.dividerView.getVisibility());
        // scrolling hides the enlarged sticker
        assertEquals(View.GONE, details.binding.stickerDetailsExpandedSticker.getVisibility());
    }

    @Test
    public void aPackWhatsAppAlreadyHasShowsAlreadyAdded() throws Exception {
        install("com.whatsapp", true);
        StickerPackDetailsActivity details = open(pack);
        // The already-added state appears only after some settling, so this polls up to 20 times,
        // about 4 s.
        for (int i = 0; i < 20 && details.binding.alreadyAddedText.getVisibility() != View.VISIBLE; i++) settle();
        assertEquals(View.VISIBLE, details.binding.alreadyAddedText.getVisibility());
        assertEquals(View.GONE, details.binding.addToWhatsappButton.getVisibility());
    }

    @Test
    public void tappingAStickerOpensThePreview() throws Exception {
        StickerPackDetailsActivity details = open(pack);
        // A 300 x 300 px layout creates the view holder at position 1 that the click below needs.
        details.stickerList.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        details.stickerList.layout(0, 0, 300, 300);
        details.stickerList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.sticker_preview).performClick();
        settle();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        assertNotNull(preview.findViewById(R.id.iv_sticker_preview));
        // the banner takes its unit and size from the layout; it loaded, so its placeholder is gone
        AdView banner = preview.findViewById(R.id.adView);
        assertEquals(details.getString(R.string.admob_banner_preview), banner.getAdUnitId());
        assertEquals(AdSize.BANNER, banner.getAdSize());
        assertEquals(View.GONE, preview.findViewById(R.id.loadingAd).getVisibility());
        preview.findViewById(R.id.Close).performClick();
        assertFalse(preview.isShowing());
    }

    @Test
    public void addingShowsTheInterstitialThenAsksWhatsAppAndHandlesACancel() throws Exception {
        // WhatsApp is present but reports nothing added, so the add button is shown and can be
        // clicked.
        install("com.whatsapp", false);
        StickerPackDetailsActivity details = open(pack);
        assertEquals(details.getString(R.string.admob_banner_details), details.adView.getAdUnitId());
        // The interstitial is loaded when the screen opens, ready for the add.
        assertNotNull(details.interstitialAd);
        details.binding.addToWhatsappButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // While the interstitial dialog shows, nothing has been sent to WhatsApp yet.
        assertNull(shadowOf(details).getNextStartedActivityForResult());
        // Advancing the main looper clock by one second lets the delayed step after the
        // interstitial run.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        settle();
        Intent intent = sentToWhatsApp(details);
        assertEquals("boa_noite", intent.getStringExtra("sticker_pack_id"));
        assertEquals("ok.i.figurinhasboanoite.stickercontentprovider", intent.getStringExtra("sticker_pack_authority"));
        assertEquals("Boa Noite", intent.getStringExtra("sticker_pack_name"));
        // The interstitial is used up once the pack has been sent.
        assertNull(details.interstitialAd);

        // a cancel with a validation error is only logged
        shadowOf(details).receiveResult(intent, Activity.RESULT_CANCELED, new Intent().putExtra("validation_error", "bad tray"));
        settle();
        assertTrue(ShadowLog.getLogsForTag("AddStickerPackActivity").get(0).msg.contains("bad tray"));
        assertNull(details.getSupportFragmentManager().findFragmentByTag("sticker_pack_not_added"));
        // a cancel without data shows "not added"; its update link opens the installed variant's store page
        shadowOf(details).receiveResult(intent, Activity.RESULT_CANCELED, null);
        settle();
        DialogFragment notAdded = (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("sticker_pack_not_added");
        ((AlertDialog) notAdded.getDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        settle();
        Intent store = shadowOf(details).getNextStartedActivity();
        assertEquals("http://play.google.com/store/apps/details?id=com.whatsapp", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
    }

    @Test
    public void notAddedDialogLinksTheDeveloperPageForBothVariantsOrDismisses() throws Exception {
        // Both variants installed changes the not-added dialog's link from one app's page to the
        // developer page.
        install("com.whatsapp", false);
        install("com.whatsapp.w4b", false);
        StickerPackDetailsActivity details = open(pack);
        // Calls the add method directly, which skips the ad flow that the button goes through.
        details.addStickerPack("boa_noite", "Boa Noite");
        Intent intent = sentToWhatsApp(details);
        // The first pass presses the link button, the second presses the positive button, each on
        // a fresh not-added dialog.
        for (int button : new int[] {AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_POSITIVE}) {
            shadowOf(details).receiveResult(intent, Activity.RESULT_CANCELED, null);
            settle();
            DialogFragment notAdded = (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("sticker_pack_not_added");
            ((AlertDialog) notAdded.getDialog()).getButton(button).performClick();
            settle();
        }
        // Only the neutral press started an activity; the positive press just dismissed its
        // dialog.
        assertEquals("https://play.google.com/store/apps/developer?id=WhatsApp+LLC", shadowOf(details).getNextStartedActivity().getDataString());
        assertNull(shadowOf(details).getNextStartedActivity());
        assertNull(details.getSupportFragmentManager().findFragmentByTag("sticker_pack_not_added"));
    }

    @Test
    public void backShowsTheExitInterstitialThenClosesAndResetsTheCounter() throws Exception {
        StickerPackDetailsActivity details = open(pack);
        // A nonzero counter lets the test see the reset to 0 once the screen closes.
        details.getSharedPreferences("Share", 0).edit().putInt("counter", 4).commit();
        details.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Back first shows the exit interstitial; the screen only closes once the looper clock
        // moves on.
        assertFalse(details.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        settle();
        assertTrue(details.isFinishing());
        assertEquals(0, details.getSharedPreferences("Share", 0).getInt("counter", -1));
    }

    @Test
    public void premiumUserGetsNoAdsAndAddsAndLeavesAtOnce() throws Exception {
        PremiumManager.instance.status.setPremium(true);
        StickerPackDetailsActivity details = open(premiumCopy());
        // With premium on, the banner never gets an ad unit and neither interstitial nor rewarded
        // ad is loaded.
        assertNull(details.adView.getAdUnitId());
        assertNull(details.interstitialAd);
        assertNull(PackUtils.rewardedAd);
        details.binding.addToWhatsappButton.performClick();
        // The add request goes out at once, with no ad in front of it.
        assertEquals("boa_noite", sentToWhatsApp(details).getStringExtra("sticker_pack_id"));
        details.getSharedPreferences("Share", 0).edit().putInt("counter", 4).commit();
        details.getOnBackPressedDispatcher().onBackPressed();
        // Back finishes at once and still resets the counter.
        assertTrue(details.isFinishing());
        assertEquals(0, details.getSharedPreferences("Share", 0).getInt("counter", -1));
    }

    @Test
    public void premiumPackIsAddedAfterItsRewardedAd() throws Exception {
        StickerPackDetailsActivity details = open(premiumCopy());
        // A premium pack for a non-premium user shows the premium label, and a rewarded ad takes
        // the place of the interstitial.
        assertEquals(View.VISIBLE, details.binding.tvPremiumContent.getVisibility());
        assertEquals(details.getString(R.string.premium_pack), details.binding.tvPremiumContent.getText().toString());
        assertNull(details.interstitialAd);
        assertNotNull(PackUtils.rewardedAd);
        details.binding.addToWhatsappButton.performClick();
        // Nothing is sent at the click itself; the request goes out only after the looper settles.
        assertNull(shadowOf(details).getNextStartedActivityForResult());
        settle();
        assertEquals("boa_noite", sentToWhatsApp(details).getStringExtra("sticker_pack_id"));
        // the next rewarded ad is loaded for another add
        assertNotNull(PackUtils.rewardedAd);
    }
}
