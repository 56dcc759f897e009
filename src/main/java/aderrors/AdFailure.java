package aderrors;

import com.google.android.gms.ads.AdError;

/** Why a full-screen ad could not be shown. */
public final class AdFailure {
    public final AdError error;

    public AdFailure(AdError error) {
        this.error = error;
    }

    @Override
    public String toString() {
        // String.valueOf gives "null" instead of throwing when error is null.
        return String.valueOf(error);
    }
}
