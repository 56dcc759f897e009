/*
 * Shows a rating screen with a smiley face, a rating bar, submit and exit buttons and a banner ad
 * slot. onCreate inflates the layout and looks up each required child in turn, throwing if one is
 * missing. Once all are found it builds the binding and installs it as content. It then attaches a
 * new ad view, loads an ad only when premium status allows ads, hides the action bar and wires the
 * listeners. The ad view made in onCreate is then paused, resumed and destroyed along with the
 * activity.
 */
package ok.i.figurinhasboanoite.ui.smiley_rating;

import android.os.Bundle;
import android.transition.Slide;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import listeners.ButtonClickListener;
import listeners.RatingChangeListener;

import com.google.android.gms.ads.AdView;

import premium.PremiumManager;

import views.ViewBinder;

import compat.ThemedActivity;
import app.compat.ActionBarHolder;

import ads.AdRequestBuilder;
import ads.AdRequest;
import ads.AdSizeFactory;

import ok.i.figurinhasboanoite.R;
import ok.i.figurinhasboanoite.databinding.ActivitySmileyRatingBinding;
import ok.i.figurinhasboanoite.ui.smiley_rating.smiley_rating_builder.SmileyRatingView;

public final class SmileyRatingActivity extends ThemedActivity {
    public static final int DEFAULT_SMILEY = 0;
    /**
     * Set in onCreate once all views are found, whether or not an ad is loaded, so the lifecycle
     * methods below call it without a null check.
     */
    public AdView adView;
    public ActivitySmileyRatingBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One Slide instance serves as both enter and exit transition: 400 ms with a decelerating
        // interpolator.
        Slide slide = new Slide();
        slide.setSlideEdge(8388611);
        slide.setDuration(400L);
        slide.setInterpolator(new DecelerateInterpolator());
        getWindow().setExitTransition(slide);
        getWindow().setEnterTransition(slide);
        // Inflated without a parent, so the root is attached only by setContentView below; the
        // cast when the binding is built requires it to be a ConstraintLayout.
        View root = getLayoutInflater().inflate(R.layout.activity_smiley_rating, null, false);
        // missingId always holds the ID about to be looked up, and advances only after the
        // previous lookup succeeds. When a lookup returns null, the exception therefore names the
        // first view that was missing.
        int missingId = R.id.ad_view_container;
        FrameLayout adViewContainer = (FrameLayout) ViewBinder.findChildView(root, R.id.ad_view_container);
        if (adViewContainer != null) {
            missingId = R.id.exit_app;
            TextView exitApp = (TextView) ViewBinder.findChildView(root, R.id.exit_app);
            if (exitApp != null) {
                missingId = R.id.rate_experience;
                TextView rateExperience = (TextView) ViewBinder.findChildView(root, R.id.rate_experience);
                if (rateExperience != null) {
                    missingId = R.id.rating_bar;
                    RatingBar ratingBar = (RatingBar) ViewBinder.findChildView(root, R.id.rating_bar);
                    if (ratingBar != null) {
                        missingId = R.id.rating_submit;
                        Button ratingSubmit = (Button) ViewBinder.findChildView(root, R.id.rating_submit);
                        if (ratingSubmit != null) {
                            missingId = R.id.smiley_view;
                            SmileyRatingView smileyView = (SmileyRatingView) ViewBinder.findChildView(root, R.id.smiley_view);
                            if (smileyView != null) {
                                this.binding = new ActivitySmileyRatingBinding((ConstraintLayout) root, adViewContainer, exitApp,
                                        rateExperience, ratingBar, ratingSubmit, smileyView);
                                setContentView(this.binding.root);
                                // The ad view is added to the container in every case; ad unit,
                                // size and request are set only when ads should be shown.
                                AdView adView = new AdView(this);
                                this.adView = adView;
                                this.binding.adViewContainer.addView(adView);
                                if (PremiumManager.instance.with(this).status.shouldShowAds()) {
                                    adView.setAdUnitId(getString(R.string.admob_banner_exit));
                                    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                                    float density = displayMetrics.density;
                                    // In onCreate the container has usually not been laid out yet,
                                    // so its width is 0. For example, with widthPixels 1080 and
                                    // density 2.75, the size is built for (int) (1080 / 2.75) =
                                    // 392 dp.
                                    float containerWidth = this.binding.adViewContainer.getWidth();
                                    // fall back to the screen width while the container has no width yet
                                    adView.setAdSize(AdSizeFactory.forWidth(this,
                                            (int) ((containerWidth == 0.0F ? displayMetrics.widthPixels : containerWidth) / density)));
                                    AdRequest adRequest = new AdRequest(new AdRequestBuilder());
                                    adView.loadAd(adRequest);
                                }
                                // hide the action bar
                                ActionBarHolder actionBar = getActionBarHolder();
                                // Checking hiddenByApp first means an action bar the app has
                                // already hidden is left alone and updateVisibility is not called
                                // again.
                                if (actionBar != null && !actionBar.hiddenByApp) {
                                    actionBar.hiddenByApp = true;
                                    actionBar.updateVisibility(false);
                                }
                                this.binding.ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
                                // Submit and exit share one listener class, told apart by the
                                // second argument (0 for submit, 1 for exit).
                                this.binding.ratingSubmit.setOnClickListener(new ButtonClickListener(this, 0));
                                this.binding.exitApp.setOnClickListener(new ButtonClickListener(this, 1));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; the full resource name of
        // missingId goes into the exception message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        AdView adView = this.adView;
        // The ad is released before the activity's own teardown.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        AdView adView = this.adView;
        // Pause runs before super.onPause and resume after super.onResume, so the ad is active
        // only while the activity is.
        adView.pause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdView adView = this.adView;
        adView.resume();
    }
}
