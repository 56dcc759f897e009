package x5;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/** A full-screen ad callback with the app's short names: c dismissed, d failed to show, e shown. */
public abstract class c_2 extends FullScreenContentCallback {
    public abstract void c();

    public abstract void d(AdError adError);

    public abstract void e();

    @Override
    public final void onAdDismissedFullScreenContent() {
        c();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        d(adError);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        e();
    }
}
