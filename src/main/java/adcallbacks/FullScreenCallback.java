/*
 * The final AdError override wraps each show failure in an AdFailure and forwards it to the
 * overload below.
 */
package adcallbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import aderrors.AdFailure;

/** A full-screen ad callback whose failure carries an AdFailure. */
public abstract class FullScreenCallback extends FullScreenContentCallback {
    /**
     * Empty by default, so subclasses need not handle show failures.
     */
    public void onAdFailedToShowFullScreenContent(AdFailure adError) {
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        onAdFailedToShowFullScreenContent(new AdFailure(adError));
    }
}
