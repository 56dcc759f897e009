/*
 * Builds and runs the details screen for one sticker pack, which it reads from the static
 * AppSettings.stickerPack. onCreate binds the layout view by view, shows the pack's name,
 * publisher, tray image, file size and premium label, and lays its stickers out through
 * StickerAdapter in a wrapping flexbox grid. When PremiumManager reports that ads should show, it
 * loads a banner sized to the container once, plus either a rewarded ad through PackUtils for
 * premium packs or an interstitial for other packs. The AdView created in onCreate is then needed
 * by onPause, onResume and onDestroy. onResume submits a PackLoadTask to a single-thread executor,
 * onPause cancels it, and onDestroy shuts the executor down. Back and up navigation both go
 * through one BackPressedCallback registered on the activity's dispatcher.
 */
package ok.i.figurinhasboanoite.ui.pack_details;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import navigation.BackPressedCallback;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.gms.ads.AdView;

import views.ViewBinder;

import androidx.appcompat.app.ActionBar;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import sticker.ui.scroll.ScrollListener;

import ads.AdRequest;
import ads.AdRequestBuilder;
import ads.AdSizeFactory;

import app.sticker.util.AppSettings;

import ok.i.figurinhasboanoite.R;
import ok.i.figurinhasboanoite.databinding.ActivityStickerPackDetailsBinding;
import ok.i.figurinhasboanoite.ui.add_pack.AddStickerPackActivity;
import ok.i.figurinhasboanoite.utils.BottomFadingRecyclerView;
import ok.i.figurinhasboanoite.utils.PackUtils;

import app.sticker.StickerAdapter;

import premium.PremiumManager;

import model.StickerPack;

import tasks.PackLoadTask;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ui.listeners.ActivityClickListener;
import app.ui.listeners.InterstitialDismissListener;
import app.ui.listeners.LayoutListener;

import checks.Preconditions;

/**
 * Extends AddStickerPackActivity and adds the state of the details screen. The fields are public,
 * so the listener and task objects that take this activity as an argument can reach them.
 */
public final class StickerPackDetailsActivity extends AddStickerPackActivity {
    /**
     * Backed by the private "Share" preferences file and assigned in onCreate, so it is null until
     * onCreate reaches that step.
     */
    public SharedPreferences prefs;
    /**
     * Editor created once in onCreate from prefs. As with any SharedPreferences editor, changes
     * made through it are stored only when apply or commit is called.
     */
    public SharedPreferences.Editor prefsEditor;
    /**
     * Copied from AppSettings.stickerPack in onCreate and may be null. Every read in this class
     * checks for null before using it.
     */
    public StickerPack stickerPack;
    public BottomFadingRecyclerView stickerList;
    public View dividerView;
    public FlexboxLayoutManager layoutManager;
    public StickerAdapter stickerAdapter;
    /**
     * Future of the latest PackLoadTask. onResume replaces it each time, and onPause cancels it if
     * it has not been cancelled already.
     */
    public Future backgroundTask;
    /**
     * A single worker thread, so submitted pack-load tasks run one at a time in the order they
     * were submitted. It is shut down in onDestroy.
     */
    public final ExecutorService executor;
    public int pendingIndex;
    public InterstitialAd interstitialAd;
    public InterstitialAd exitInterstitialAd;
    public AdView adView;
    /**
     * Guards the banner request in onCreate, so that only the first pass through that block sets
     * up and loads the banner.
     */
    public final AtomicBoolean adRequested;

    /**
     * Registered with the back-pressed dispatcher in onCreate with this activity as the lifecycle
     * owner, so its enabled state follows the activity's lifecycle.
     */
    public final BackPressedCallback backPressedCallback = new BackPressedCallback(this, 2);
    public ActivityStickerPackDetailsBinding binding;
    public final LayoutListener layoutListener;
    public final ScrollListener scrollListener;

    /**
     * The listeners and the executor are created here, before any view exists. onCreate later
     * attaches the listeners to the sticker list once the list has been bound.
     */
    public StickerPackDetailsActivity() {
        final int dimension = 0;
        this.executor = Executors.newSingleThreadExecutor();
        this.adRequested = new AtomicBoolean(false);
        this.layoutListener = new LayoutListener(this, dimension);
        this.scrollListener = new ScrollListener(2, this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attachToRoot false, so root is the layout's own top view.
        // Further down it is cast to LinearLayout for both the binding and setContentView.
        View root = this.getLayoutInflater().inflate(R.layout.activity_sticker_pack_details, null, false);
        int missingId = R.id.ad_view_container;
        FrameLayout adViewContainer = (FrameLayout) ViewBinder.findChildViewById(root, R.id.ad_view_container);
        if (adViewContainer != null) {
            missingId = R.id.add_to_whatsapp_button;
            TextView addToWhatsappView = (TextView) ViewBinder.findChildViewById(root, R.id.add_to_whatsapp_button);
            if (addToWhatsappView != null) {
                missingId = R.id.already_added_text;
                TextView alreadyAddedView = (TextView) ViewBinder.findChildViewById(root, R.id.already_added_text);
                if (alreadyAddedView != null) {
                    missingId = R.id.author;
                    TextView authorView = (TextView) ViewBinder.findChildViewById(root, R.id.author);
                    if (authorView != null) {
                        missingId = R.id.constraintLayout;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBinder.findChildViewById(root, R.id.constraintLayout);
                        if (constraintLayout != null) {
                            missingId = R.id.divider;
                            View dividerLine = ViewBinder.findChildViewById(root, R.id.divider);
                            if (dividerLine != null) {
                                missingId = R.id.pack_name;
                                TextView packNameView = (TextView) ViewBinder.findChildViewById(root, R.id.pack_name);
                                if (packNameView != null) {
                                    missingId = R.id.pack_size;
                                    TextView packSizeView = (TextView) ViewBinder.findChildViewById(root, R.id.pack_size);
                                    if (packSizeView != null) {
                                        missingId = R.id.sticker_details_expanded_sticker;
                                        SimpleDraweeView expandedStickerView = (SimpleDraweeView) ViewBinder.findChildViewById(root, R.id.sticker_details_expanded_sticker);
                                        if (expandedStickerView != null) {
                                            missingId = R.id.sticker_list;
                                            BottomFadingRecyclerView stickerListView = (BottomFadingRecyclerView) ViewBinder.findChildViewById(root, R.id.sticker_list);
                                            if (stickerListView != null) {
                                                missingId = R.id.sticker_pack_animation_indicator;
                                                ImageView animationIndicatorView = (ImageView) ViewBinder.findChildViewById(root, R.id.sticker_pack_animation_indicator);
                                                if (animationIndicatorView != null) {
                                                    missingId = R.id.tray_image;
                                                    ImageView trayImageView = (ImageView) ViewBinder.findChildViewById(root, R.id.tray_image);
                                                    if (trayImageView != null) {
                                                        missingId = R.id.tvPremiumContent;
                                                        TextView premiumContentView = (TextView) ViewBinder.findChildViewById(root, R.id.tvPremiumContent);
                                                        if (premiumContentView != null) {
                                                            // The binding constructor takes its views by
                                                            // position, so the order of arguments must match its
                                                            // parameter order. After the content view is set,
                                                            // the AdView is created, and the rest of the class
                                                            // treats adView as present.
                                                            this.binding = new ActivityStickerPackDetailsBinding((LinearLayout) root, adViewContainer, addToWhatsappView, alreadyAddedView, authorView, constraintLayout, dividerLine, packNameView, packSizeView, expandedStickerView, stickerListView, animationIndicatorView, trayImageView, premiumContentView);
                                                            this.setContentView((LinearLayout) root);
                                                            this.adView = new AdView(this);
                                                            ActivityStickerPackDetailsBinding createdBinding = this.binding;
                                                            // binding was assigned just above, so this branch is
                                                            // not taken on this path. The throw null after the
                                                            // helper call raises a NullPointerException if the
                                                            // helper ever returns.
                                                            if (createdBinding == null) {
                                                                Preconditions.throwUninitializedProperty("binding");
                                                                throw null;
                                                            }
                                                            createdBinding.adViewContainer.addView(this.adView);
                                                            // MODE_PRIVATE keeps the file readable only by this
                                                            // app. The null check then stores the preferences
                                                            // and an editor into the fields.
                                                            SharedPreferences sharedPreferences = this.getSharedPreferences("Share", Context.MODE_PRIVATE);
                                                            Preconditions.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(\"Share\", MODE_PRIVATE)");
                                                            this.prefs = sharedPreferences;
                                                            SharedPreferences.Editor editor = sharedPreferences.edit();
                                                            Preconditions.checkNotNullExpressionValue(editor, "prefs.edit()");
                                                            this.prefsEditor = editor;
                                                            // Reads shared static state, so the pack shown is
                                                            // whatever was stored in AppSettings before this
                                                            // screen started. If nothing was stored, the pack is
                                                            // null, and the name, author, tray image and size
                                                            // are all cleared below.
                                                            this.stickerPack = AppSettings.stickerPack;
                                                            this.getOnBackPressedDispatcher().addCallback(this, this.backPressedCallback);
                                                            ActivityStickerPackDetailsBinding viewBinding = this.binding;
                                                            if (viewBinding != null) {
                                                                TextView packName = viewBinding.packName;
                                                                Preconditions.checkNotNullExpressionValue(packName, "binding.packName");
                                                                TextView addToWhatsappButton = this.binding.addToWhatsappButton;
                                                                Preconditions.checkNotNullExpressionValue(addToWhatsappButton, "binding.addToWhatsappButton");
                                                                TextView author = this.binding.author;
                                                                Preconditions.checkNotNullExpressionValue(author, "binding.author");
                                                                ImageView trayImage = this.binding.trayImage;
                                                                Preconditions.checkNotNullExpressionValue(trayImage, "binding.trayImage");
                                                                TextView packSize = this.binding.packSize;
                                                                Preconditions.checkNotNullExpressionValue(packSize, "binding.packSize");
                                                                TextView tvPremiumContent = this.binding.tvPremiumContent;
                                                                Preconditions.checkNotNullExpressionValue(tvPremiumContent, "binding.tvPremiumContent");
                                                                SimpleDraweeView expandedSticker = this.binding.stickerDetailsExpandedSticker;
                                                                Preconditions.checkNotNullExpressionValue(expandedSticker, "binding.stickerDetailsExpandedSticker");
                                                                // Flexbox settings: items flow in rows, wrap onto
                                                                // new lines when a row is full, are centred on the
                                                                // cross axis and are spread with even spacing along
                                                                // each row.
                                                                FlexboxLayoutManager flexboxLayoutManager1 = new FlexboxLayoutManager(this);
                                                                // Only assigns the value and requests a layout when it
                                                                // actually changes, which avoids an extra call on a
                                                                // freshly built manager.
                                                                if (flexboxLayoutManager1.getJustifyContent() != JustifyContent.SPACE_EVENLY) {
                                                                    flexboxLayoutManager1.setJustifyContent(JustifyContent.SPACE_EVENLY);
                                                                }
                                                                flexboxLayoutManager1.setAlignItems(AlignItems.CENTER);
                                                                flexboxLayoutManager1.setFlexDirection(FlexDirection.ROW);
                                                                flexboxLayoutManager1.setFlexWrap(FlexWrap.WRAP);
                                                                // The manager is stored in layoutManager so that the
                                                                // bound list below can be given the same instance.
                                                                FlexboxLayoutManager manager = this.layoutManager = flexboxLayoutManager1;
                                                                RecyclerView recyclerView1 = this.stickerList;
                                                                if (recyclerView1 != null) {
                                                                    recyclerView1.setLayoutManager(manager);
                                                                }

                                                                ActivityStickerPackDetailsBinding currentBinding = this.binding;
                                                                if (currentBinding == null) {
                                                                    Preconditions.throwUninitializedProperty("binding");
                                                                    throw null;
                                                                }

                                                                // The list from the binding becomes the stickerList
                                                                // field. From here on, the layout manager, the
                                                                // layout listener, the scroll listener and the
                                                                // adapter are all attached to this one view.
                                                                BottomFadingRecyclerView list = currentBinding.stickerList;
                                                                this.stickerList = list;
                                                                if (list != null) {
                                                                    list.setLayoutManager(this.layoutManager);
                                                                }
                                                                list = this.stickerList;
                                                                if (list != null) {
                                                                    // layoutListener is added to the list's
                                                                    // ViewTreeObserver, so it is called on global layout
                                                                    // passes of the view tree.
                                                                    ViewTreeObserver viewTreeObserver = list.getViewTreeObserver();
                                                                    if (viewTreeObserver != null) {
                                                                        viewTreeObserver.addOnGlobalLayoutListener(this.layoutListener);
                                                                    }
                                                                }

                                                                // recyclerView1 now holds the bound list. The
                                                                // adapter block below also uses this local to attach
                                                                // the adapter.
                                                                recyclerView1 = this.stickerList;
                                                                if (recyclerView1 != null) {
                                                                    recyclerView1.addOnScrollListener(this.scrollListener);
                                                                }

                                                                this.dividerView = this.binding.divider;
                                                                // An adapter is built only when none exists yet.
                                                                // With a null pack no adapter is built, and the list
                                                                // receives a null adapter.
                                                                StickerAdapter sticker1 = this.stickerAdapter;
                                                                if (sticker1 == null) {
                                                                    StickerPack adapterPack = this.stickerPack;
                                                                    // The image size and padding are read as pixel sizes
                                                                    // from dimension resources, so they scale with the
                                                                    // screen density. The expanded-sticker view is
                                                                    // passed to the adapter along with the pack.
                                                                    sticker1 = adapterPack != null ? new StickerAdapter(this.getApplicationContext(), this.getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_size), this.getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_padding), adapterPack, expandedSticker) : null;
                                                                    this.stickerAdapter = sticker1;
                                                                    if (recyclerView1 != null) {
                                                                        recyclerView1.setAdapter(sticker1);
                                                                    }
                                                                }

                                                                StickerPack namePack = this.stickerPack;
                                                                // When the pack is null, setText(null) leaves the
                                                                // name and author fields empty, because TextView
                                                                // treats null text as empty.
                                                                String noText = null;
                                                                packName.setText(namePack != null ? namePack.name : noText);
                                                                StickerPack currentPack = this.stickerPack;
                                                                author.setText(currentPack != null ? currentPack.publisher : noText);
                                                                currentPack = this.stickerPack;
                                                                // premiumPack is false when the pack is null. The
                                                                // premium label is made visible only for premium
                                                                // packs; otherwise it keeps the visibility set in
                                                                // the layout.
                                                                boolean premiumPack = currentPack != null && currentPack.premium;
                                                                if (premiumPack) {
                                                                    tvPremiumContent.setText(this.getString(R.string.premium_pack));
                                                                    tvPremiumContent.setVisibility(View.VISIBLE);
                                                                }

                                                                StickerPack trayPack = this.stickerPack;
                                                                String identifier;
                                                                String fileName;
                                                                Uri trayUri;
                                                                // The tray URI is built only when the pack, its
                                                                // identifier and its tray file name are all
                                                                // non-null. With identifier "7" and file "tray.png",
                                                                // for example, the path is
                                                                // /stickers_asset/7/tray.png under the content
                                                                // scheme and the provider authority. In every other
                                                                // case trayUri is null, and setImageURI(null) clears
                                                                // the image.
                                                                if (trayPack != null && (identifier = trayPack.identifier) != null
                                                                        && (fileName = trayPack.trayImageFile) != null) {
                                                                    trayUri = (new Uri.Builder()).scheme("content").authority("ok.i.figurinhasboanoite.stickercontentprovider").appendPath("stickers_asset").appendPath(identifier).appendPath(fileName).build();
                                                                    Preconditions.checkNotNullExpressionValue(trayUri, "Builder()\n            .s…ame)\n            .build()");
                                                                } else {
                                                                    trayUri = null;
                                                                }
                                                                trayImage.setImageURI(trayUri);
                                                                StickerPack sizePack = this.stickerPack;
                                                                // pack.size is formatted into a short, locale-aware
                                                                // size string using this activity as the context.
                                                                // With no pack, the field is cleared.
                                                                packSize.setText(sizePack != null ? Formatter.formatShortFileSize(this, sizePack.size) : null);

                                                                // The whole ad block, including the banner and the
                                                                // rewarded or interstitial load, is skipped when
                                                                // PremiumManager says ads should not be shown.
                                                                if (PremiumManager.instance.with(this).status.shouldShowAds()) {
                                                                    // getAndSet returns the previous value and sets the
                                                                    // flag in a single step. Only a call that finds
                                                                    // false configures and loads the banner; any later
                                                                    // pass on the same instance skips it.
                                                                    if (!this.adRequested.getAndSet(true)) {
                                                                        AdView bannerView = this.adView;
                                                                        if (bannerView == null) {
                                                                            Preconditions.throwUninitializedProperty("adView");
                                                                            throw null;
                                                                        }

                                                                        bannerView.setAdUnitId(this.getString(R.string.admob_banner_details));
                                                                        bannerView = this.adView;
                                                                        if (bannerView == null) {
                                                                            Preconditions.throwUninitializedProperty("adView");
                                                                            throw null;
                                                                        }

                                                                        // The banner width is converted from pixels to dp.
                                                                        // For example, if the container has not been laid
                                                                        // out yet, its width is 0, so widthPixels 1080 is
                                                                        // used instead. With a density of 2.75 that gives
                                                                        // 1080 / 2.75 = 392.7, which the int cast truncates
                                                                        // to 392 dp.
                                                                        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
                                                                        float density = displayMetrics.density;
                                                                        float adWidth = this.binding.adViewContainer.getWidth();
                                                                        // Use the screen width while the container has no width yet
                                                                        if (adWidth == 0.0F) {
                                                                            adWidth = displayMetrics.widthPixels;
                                                                        }

                                                                        int adWidthDp = (int) (adWidth / density);
                                                                        bannerView.setAdSize(AdSizeFactory.createAdSize(this, adWidthDp));
                                                                        // A new request object is built for the banner, and
                                                                        // loadAd is then called on the AdView that sits in
                                                                        // the container.
                                                                        AdRequest bannerRequest = new AdRequest(new AdRequestBuilder());
                                                                        AdView loadingView = this.adView;
                                                                        if (loadingView == null) {
                                                                            Preconditions.throwUninitializedProperty("adView");
                                                                            throw null;
                                                                        }

                                                                        loadingView.loadAd(bannerRequest);
                                                                    }

                                                                    StickerPack adPack = this.stickerPack;
                                                                    // isPremium stays false when the pack is null, so a
                                                                    // missing pack takes the interstitial branch.
                                                                    boolean isPremium = false;
                                                                    // Premium packs go through PackUtils.loadRewardedAd, while non-premium
                                                                    // packs load the back interstitial with a dismiss
                                                                    // listener attached.
                                                                    if (adPack != null && adPack.premium) {
                                                                        isPremium = true;
                                                                    }

                                                                    if (isPremium) {
                                                                        PackUtils.loadRewardedAd(this);
                                                                    } else {
                                                                        AdRequest interstitialRequest = new AdRequest(new AdRequestBuilder());
                                                                        String interstitialId = this.getString(R.string.admob_back_interstitial);
                                                                        // The load is asynchronous. Its result is delivered
                                                                        // to InterstitialDismissListener, which is given
                                                                        // this activity; nothing in this method waits for
                                                                        // it.
                                                                        InterstitialAd.load(this, interstitialId, interstitialRequest, new InterstitialDismissListener(this));
                                                                    }
                                                                }

                                                                // When an action bar is present, its title is set
                                                                // from a string resource; without one, the title
                                                                // step is skipped.
                                                                if (this.getSupportActionBar() != null) {
                                                                    ActionBar actionBar = this.getSupportActionBar();
                                                                    if (actionBar != null) {
                                                                        Resources res = this.getResources();
                                                                        String PACK_DETAILS_MULTIPLE_PACK_TITLE = res.getString(R.string.title_activity_sticker_pack_details_multiple_pack);
                                                                        actionBar.setTitle(PACK_DETAILS_MULTIPLE_PACK_TITLE);
                                                                    }
                                                                }

                                                                // The add button's click handling lives in
                                                                // ActivityClickListener, which is built with this
                                                                // activity.
                                                                addToWhatsappButton.setOnClickListener(new ActivityClickListener(5, this));
                                                                // The success path ends here. Falling out of any of
                                                                // the nested checks above reaches the exception
                                                                // below instead.
                                                                return;
                                                            } else {
                                                                Preconditions.throwUninitializedProperty("binding");
                                                                throw null;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName returns the full name in package:type/entry form, so the message ends
        // with, for example, ":id/tray_image". The exception stops onCreate, and adView is never
        // created.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up navigation is sent through the back dispatcher, so the callback registered in
        // onCreate handles it the same way as a back press. Returning true reports that up
        // navigation was handled.
        this.getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // menu is checked for null before the toolbar menu is inflated into it. The superclass's
        // result decides whether the menu is shown.
        Preconditions.checkNotNullParameter(menu, "menu");
        this.getMenuInflater().inflate(R.menu.toolbar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        // adView is created in onCreate. If onCreate failed before that point, this check throws
        // instead of destroying the banner.
        AdView adViewHandle = this.adView;
        if (adViewHandle == null) {
            Preconditions.throwUninitializedProperty("adView");
            throw null;
        }
        // The ad view and the loading thread are released before the superclass tears down the
        // activity.
        adViewHandle.destroy();
        // shutdown stops the executor from accepting new tasks. A task that is already running is
        // not interrupted by this call.
        this.executor.shutdown();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The banner is paused before the superclass's onPause runs.
        AdView view = this.adView;
        if (view == null) {
            Preconditions.throwUninitializedProperty("adView");
            throw null;
        }
        view.pause();
        super.onPause();

        // The pending load is cancelled with interruption allowed. The isCancelled check avoids
        // cancelling twice; calling cancel on a task that has already finished has no effect.
        Future future = this.backgroundTask;
        if (future != null) {
            Preconditions.checkNotNull(future);
            if (!future.isCancelled()) {
                Future future1 = this.backgroundTask;
                Preconditions.checkNotNull(future1);
                future1.cancel(true);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdView adViewHandle = this.adView;
        if (adViewHandle == null) {
            Preconditions.throwUninitializedProperty("adView");
            throw null;
        }
        adViewHandle.resume();
        // Each resume submits a fresh PackLoadTask with the current pack, which may be null, and
        // keeps its Future so the next onPause can cancel it. Because the executor has a single
        // thread, a task cancelled before it starts never runs.
        Future task = this.executor.submit(new PackLoadTask(this, this.stickerPack));
        this.backgroundTask = task;
    }

    /**
     * Set in a static initializer rather than with a constant initializer, so it is not a
     * compile-time constant. Code that reads it gets the value at runtime, after the class has
     * been initialised.
     */
    public static final int INITIAL_STATE;

    static {
        INITIAL_STATE = 0;
    }
}
