/*
 * Runs the app's main sticker pack list screen and wires in the consent, banner ad, in-app update
 * and rating flows. onCreate builds the view, asks for ad consent, checks for an update and fills
 * the list from a copy of the cached packs. onResume checks for an update again, rebuilds the list
 * adapter and starts observing updates. loadBannerAd and showUpdateSnackbar are public so that the
 * callbacks created here can call back into the activity. The back key leads to a rating screen or
 * an exit dialog, depending on a stored preference.
 */
package ok.i.figurinhasboanoite.ui.pack_list;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.sticker.DismissDialogListener;
import app.sticker.StickerPacksAdapter;

import alerts.DialogDismissClickListener;

import callbacks.ConsentError;
import callbacks.ObserveUpdatesCoroutine;
import callbacks.TaskListenerAdapter;
import callbacks.UpdateInfoHandler;
import callbacks.UpdateStateListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import consent.ConsentCallback;

import app.sticker.util.AppSettings;

import dialogs.DialogClickListener;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.ui.listeners.LayoutListener;

import model.StickerPack;

import ok.i.figurinhasboanoite.R;
import ok.i.figurinhasboanoite.databinding.ActivityStickerPackListBinding;
import ok.i.figurinhasboanoite.databinding.ExitDialogBinding;
import ok.i.figurinhasboanoite.ui.smiley_rating.SmileyRatingActivity;

import packs.PackListAdapter;

import results.UpdateResultCallback;

import sticker.ui.scroll.ScrollListener;

public final class StickerPackListActivity extends AppCompatActivity {
    public static final int defaultMode = 0;
    public ActivityStickerPackListBinding binding;
    public ArrayList stickerPacks;
    public LinearLayoutManager layoutManager;
    public StickerPacksAdapter packAdapter;
    public PackListAdapter listAdapter;
    public AdView adView;
    /**
     * Registered in a field initializer so that registration happens during construction, before
     * the activity reaches STARTED, which the Activity Result API requires; it is the launcher for
     * results of the StartIntentSenderForResult contract.
     */
    public final ActivityResultLauncher launcher = registerForActivityResult(
            new ActivityResultContracts.StartIntentSenderForResult(), new UpdateResultCallback(16, this));
    /**
     * Assigned in onCreate and used without null checks in onResume and onDestroy, so those
     * callbacks depend on onCreate having run first.
     */
    public AppUpdateManager appUpdateManager;
    /**
     * This exact instance is registered in onCreate and unregistered in onDestroy, so it must stay
     * final.
     */
    public final UpdateStateListener updateListener = new UpdateStateListener(this);
    /**
     * Guard for loadBannerAd, so that only the first call per activity instance sets up and
     * requests the banner.
     */
    public final AtomicBoolean bannerLoaded = new AtomicBoolean(false);

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.toolbarmain, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Every branch, including an unmatched item id, falls through to return true, so the
        // selection is always reported as handled.
        Intrinsics.checkNotNullParameter(item, "item");
        final int id = item.getItemId();

        if (id == R.id.action_pp) {
            AlertDialog.Builder builder = new AlertDialog.Builder(StickerPackListActivity.this);
            WebView webView = new WebView(StickerPackListActivity.this);
            // The privacy page is a bundled asset shown in an in-app WebView; setting a plain
            // WebViewClient keeps any link navigation inside this view.
            webView.loadUrl("file:///android_asset/privacy.html");
            webView.setWebViewClient(new WebViewClient());
            builder.setView(webView);
            builder.setNegativeButton(StickerPackListActivity.this.getString(R.string.close), new DialogDismissClickListener());
            AlertDialog dialog = builder.create();
            dialog.show();
            // getButton only returns the button after show() has created the dialog's views, so
            // the recolouring must come after the show call.
            Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            negativeButton.setTextColor(StickerPackListActivity.this.getResources().getColor(R.color.colorAccent, StickerPackListActivity.this.getTheme()));
            return true;
        } else if (id == R.id.action_more_app) {
            h9.AppActions.openStore(StickerPackListActivity.this);
        } else if (id == R.id.action_share) {
            h9.AppActions.shareApp(StickerPackListActivity.this);
        } else if (id == R.id.action_rate_app) {
            ok.i.figurinhasboanoite.databinding.RateDialogBinding rateDialogBinding = ok.i.figurinhasboanoite.databinding.RateDialogBinding.inflate(this.getLayoutInflater());
            AlertDialog rateDialog = new AlertDialog.Builder(this)
                    .setView(rateDialogBinding.getRoot())
                    .setCancelable(false)
                    .create();
            rateDialogBinding.rateDialogNo.setOnClickListener(new DismissDialogListener(rateDialog, 2));
            rateDialogBinding.rateDialogRate.setOnClickListener(new dialogs.RateClickListener(this, rateDialog));
            rateDialog.show();
        }
        return true;

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityStickerPackListBinding.inflate(this.getLayoutInflater());
        setContentView(this.binding.getRoot());

        this.adView = new AdView(this);
        this.binding.adViewContainer.addView(this.adView);

        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        Ref.ObjectRef<ConsentInformation> holder = new Ref.ObjectRef<>();
        ConsentInformation information = UserMessagingPlatform.getConsentInformation(this);
        Intrinsics.checkNotNullExpressionValue(information, "getConsentInformation(this)");
        holder.element = information;

        // The update request runs asynchronously, so its outcome reaches this screen only through
        // the ConsentCallback, which also receives the holder.
        information.requestConsentInfoUpdate(this, params,
                new ConsentCallback(this, 6, holder),
                new ConsentError()
        );

        // Checked right away using whatever consent state is already stored, so a user who gave
        // consent earlier gets a banner without waiting for the update above.
        if (holder.element.canRequestAds()) {
            loadBannerAd();
        }

        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
        Intrinsics.checkNotNullExpressionValue(appUpdateManager, "create(this)");
        this.appUpdateManager = appUpdateManager;
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        Intrinsics.checkNotNullExpressionValue(appUpdateInfoTask, "appUpdateManager.appUpdateInfo");
        // First of the two update checks; onResume makes the second one with handler mode 1
        // instead of 0.
        appUpdateInfoTask.addOnSuccessListener(new TaskListenerAdapter(1, new UpdateInfoHandler(this, 0)));
        // Paired with unregisterListener in onDestroy, so the manager does not keep a reference to
        // this activity once it is destroyed.
        this.appUpdateManager.registerListener(this.updateListener);

        this.layoutManager = new LinearLayoutManager(this);
        this.binding.stickerPackList.setLayoutManager(this.layoutManager);
        this.packAdapter = new StickerPacksAdapter(new ArrayList());
        this.binding.stickerPackList.setAdapter(this.packAdapter);

        this.binding.stickerPackList.addOnScrollListener(new ScrollListener(3, this));
        // A copy: the placeholder below must not pile up in the shared list when the screen is recreated.
        this.stickerPacks = AppSettings.cachedList == null ? null : new ArrayList(AppSettings.cachedList);
        // With no cached list, stickerPacks stays null, no entry is appended, the title is set to
        // null and onResume sets listAdapter to null.
        if (this.stickerPacks != null) {
            this.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            this.binding.stickerPackList.setLayoutManager(this.layoutManager);

            this.binding.stickerPackList.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 1));
            // Appends one extra entry, built from empty strings, three false flags and 2, after
            // the cached packs, so it is always the last item.
            this.stickerPacks.add(
                    new StickerPack(null, "", "",
                            "", "", "", "",
                            "", "", false,
                            false, false, 2)
            );

            if (this.packAdapter != null) {
                // The index is the position of the entry just appended, for example 3 when two
                // cached packs were copied.
                this.packAdapter.notifyItemInserted(this.stickerPacks.size() - 1);
            }
        }

        ActionBar actionBar = getSupportActionBar();
        // Without an action bar, the only remaining step, setting the title, is skipped.
        if (actionBar == null) {
            return;
        }
        ArrayList arrayList = this.stickerPacks;

        // The plural form is chosen from the size of the copied list, which at this point also
        // counts the appended entry.
        String newTitle = arrayList == null ? null : this.getResources().getQuantityString(
                R.plurals.title_activity_sticker_packs_list, arrayList.size());

        actionBar.setTitle(newTitle);

    }

    @Override
    public final void onDestroy() {
        this.adView.destroy();
        // Runs before super.onDestroy so that the update listener is released while the manager
        // and the activity are both still valid.
        this.appUpdateManager.unregisterListener(this.updateListener);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.adView.resume();
        // Each resume checks for an update again, so an update published while the app was in the
        // background is still noticed.
        this.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new TaskListenerAdapter(0, new UpdateInfoHandler(this, 1)));
        // A new adapter is built on every resume over the same list; it is null whenever no cached
        // list was available in onCreate.
        this.listAdapter = this.stickerPacks != null ? new PackListAdapter(this, this, this.stickerPacks) : null;
        // Launched in the lifecycle scope on the main dispatcher, so the coroutine may touch views
        // and is cancelled when the activity is destroyed; every resume launches another one.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new ObserveUpdatesCoroutine(this, null));
    }

    @Override
    public final void onPause() {
        this.adView.pause();
        super.onPause();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted, and all other keys go to the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        SharedPreferences sharedPreferences = getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…FS, Context.MODE_PRIVATE)");
        // Defaults to false, so a user who has never rated sees the rating screen on their first
        // back press.
        boolean isRated = sharedPreferences.getBoolean("isAlreadyRated", false);
        if (isRated) {

            LayoutInflater inflater = LayoutInflater.from(this);
            ExitDialogBinding binding = ExitDialogBinding.inflate(inflater);



            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setView(binding.getRoot())
                    .create();

            binding.rateBtn.setOnClickListener(new DialogClickListener(this, dialog));
            // The two listeners differ only in argument order, (activity, dialog) versus (dialog,
            // activity), which selects their behaviour.
            binding.exitbtn.setOnClickListener(new DialogClickListener(dialog, this));

            dialog.show();
            // Both back key branches return true, which consumes the event, so the default back
            // action does not close the activity here.
            return true;

        }
        Intent ratingIntent = new Intent(this, SmileyRatingActivity.class);
        this.startActivity(ratingIntent);
        return true;
    }
    public final void loadBannerAd() {
        if (this.bannerLoaded.getAndSet(true)) return;
        // The ad unit id and size must be set before loadAd, and an AdView accepts them only once,
        // which the bannerLoaded guard above ensures.
        this.adView.setAdUnitId(this.getString(R.string.admob_banner_pack_list));

        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        // Reads the container's laid-out width in pixels, which is still 0 when this runs from
        // onCreate before the first layout pass.
        float adWidthPixels = this.binding.adViewContainer.getWidth();
        // Fall back to the screen width while the container has no width yet
        if (adWidthPixels == 0.0F) {
            adWidthPixels = metrics.widthPixels;
        }
        // Pixels are converted to density-independent pixels, and the cast truncates; for example,
        // 1080 px at density 2.75 gives 392.7, so 392 dp.
        int adWidthDp = (int) (adWidthPixels / metrics.density);

        // The adaptive anchored size keeps the full width computed above and picks a height for
        // the current orientation.
        this.adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthDp));

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();
        this.adView.loadAd(adRequest);
    }
    public final void showUpdateSnackbar() {
        View contentView = this.findViewById(R.id.sticker_pack_list_layout);
        String updateMessage = this.getString(R.string.update_available);
        // An indefinite snackbar stays on screen until it is dismissed or its install action is
        // tapped.
        int duration = BaseTransientBottomBar.LENGTH_INDEFINITE;
        Snackbar snackbar = Snackbar.make(contentView, updateMessage, duration);
        String actionText = this.getString(R.string.install);
        View.OnClickListener installListener = new app.ui.listeners.ActivityClickListener(6, this);
        snackbar.setAction(actionText, installListener);
        // Uses the same accent colour as the privacy dialog's close button.
        int color = this.getColor(R.color.colorAccent);
        snackbar.setActionTextColor(color);
        snackbar.show();
    }
}
