/*
 * Robolectric tests that drive SmileyRatingActivity through its views and read the results back:
 * the smiley drawer's public state after rating-bar changes, the shared-preferences flag and the
 * next started intent after a button click, and the banner's ad unit id. Every test builds its own
 * activity through open(). The @After hook puts PremiumManager.instance back to not premium,
 * because bannerLoadsOnlyWhenNotPremium sets it and that instance is held in a static field that
 * other tests also read.
 */
package ok.i.figurinhasboanoite.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import face.SmileyPaints;
import face.SmileyPoint;
import face.SmileyShape;

import ok.i.figurinhasboanoite.R;
import ok.i.figurinhasboanoite.ui.smiley_rating.SmileyRatingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.concurrent.TimeUnit;

import core.UnexpectedValueException;
import premium.PremiumManager;
import rating.SmileyType;

@RunWith(RobolectricTestRunner.class)
/** Job 6: the rating screen's face follows the bar; submit and exit; its banner follows premium. */
public class RatingScreenTest {
    @After
    public void notPremium() {
        PremiumManager.instance.status.setPremium(false);
    }

    /**
     * setup() takes the activity through create, start, post-create, resume and becoming visible,
     * so each test gets an activity that is already resumed and shown.
     */
    private static SmileyRatingActivity open() {
        return Robolectric.buildActivity(SmileyRatingActivity.class).setup().get();
    }

    /**
     * Reads the preferences file and key that a submit is expected to set; an absent key reads as
     * false, so an activity that never wrote it counts as unrated.
     */
    private static boolean isRated(SmileyRatingActivity activity) {
        return activity.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE).getBoolean("isAlreadyRated", false);
    }

    @Test
    public void faceFollowsTheBarAndSubmitRatesInTheStore() {
        SmileyRatingActivity activity = open();
        // The raw ints act as UNSPECIFIED measure specs of 1080 and 700 pixels, since that mode's
        // bits are all zero, so the view has a size before its face geometry is read.
        activity.binding.smileyView.measure(1080, 700);
        activity.binding.ratingBar.setRating(5.0f);
        // Advancing the main looper's clock by a second runs what the rating change posted there,
        // so the eyes below are compared in their settled positions.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        SmileyPaints face = activity.binding.smileyView.drawer.state;
        SmileyPoint laughing = face.eyesFor(SmileyShape.LAUGH);
        // A rating of 5 selects index 4, the laugh, and the drawer's current eyes must then equal
        // the laugh's eyes.
        assertEquals(4, face.smileyIndex);
        assertEquals(laughing.leftEyeX, face.leftEyeX);
        assertEquals(laughing.eyeY, face.eyeY);
        // Drawing the laughing face onto a bitmap of the measured size has no assertion; the test
        // only requires it to finish without throwing.
        activity.binding.smileyView.draw(new Canvas(Bitmap.createBitmap(1080, 700, Bitmap.Config.ARGB_8888)));

        // One submit must do three things: mark the app rated in preferences, start a view of the
        // store listing built from the package name, and finish the activity.
        activity.binding.ratingSubmit.performClick();
        assertTrue(isRated(activity));
        Intent store = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachRatingPicksItsFaceAndEveryLevelHasEyes() {
        SmileyRatingActivity activity = open();
        SmileyPaints face = activity.binding.smileyView.drawer.state;
        // the attribute's default face before any rating: the slight smile
        assertEquals(2, face.smileyIndex);
        // Each rating r picks index r − 1, and 0 shares index 0 with 1: 1 → 0, 0 → 0, 2 → 1, 5 →
        // 4. Starting with 1 makes the first step a visible change from the default index 2.
        float[] ratings = {1, 0, 2, 3, 4, 5};
        int[] faces = {0, 0, 1, 2, 3, 4};
        for (int i = 0; i < ratings.length; i++) {
            activity.binding.ratingBar.setRating(ratings[i]);
            assertEquals(faces[i], face.smileyIndex);
        }
        // the sad face's eyes sit wider apart than the neutral line's
        face.centerX = 500;
        assertTrue(face.eyesFor(SmileyShape.FROWN).leftEyeX < face.eyesFor(SmileyShape.NEUTRAL).leftEyeX);
        // An anonymous SmileyType matches none of the known levels, so eyePosition must throw
        // UnexpectedValueException. The AssertionError is reached only if the call returns
        // instead, and the handler below does not catch it.
        try {
            face.face.eyePosition(new SmileyType() { });
            throw new AssertionError("an unknown level has no eyes");
        } catch (UnexpectedValueException expected) {
        }
    }

    @Test
    public void theMouthStaysBelowTheEyesAndExitShowsOnAPhoneScreen() {
        SmileyRatingActivity activity = open();
        // idle() runs only the tasks already due and does not advance the clock, unlike idleFor in
        // the first test.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        SmileyPaints face = activity.binding.smileyView.drawer.state;
        // the frown is the upper half of its oval, the laugh the lower half of its own
        assertTrue(face.frownRect.top > face.eyesFor(SmileyShape.FROWN).eyeY + face.eyeRadius);
        assertTrue(face.laughRect.centerY() > face.eyesFor(SmileyShape.LAUGH).eyeY + face.eyeRadius);
        // The exit button's bottom edge must fit within the window's decor view on Robolectric's
        // default display size.
        assertTrue(activity.binding.exitApp.getBottom() <= activity.getWindow().getDecorView().getHeight());
    }

    @Test
    public void exitLeavesTheAppUnrated() {
        SmileyRatingActivity activity = open();
        // Exit finishes the activity but neither sets the rated flag nor starts anything;
        // getNextStartedActivity gives null when no intent was started.
        activity.binding.exitApp.performClick();
        assertTrue(activity.isFinishing());
        assertFalse(isRated(activity));
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void bannerLoadsOnlyWhenNotPremium() {
        SmileyRatingActivity free = open();
        // Without premium, the banner's ad unit id must be the exit-banner string resource.
        assertEquals(free.getString(R.string.admob_banner_exit), free.adView.getAdUnitId());
        // The flag is set before the second activity is built, so that activity is created with
        // premium already on; its ad unit id stays null and the screen stays open.
        PremiumManager.instance.status.setPremium(true);
        SmileyRatingActivity premium = open();
        assertNull(premium.adView.getAdUnitId());
        assertFalse(premium.isFinishing());
    }
}
