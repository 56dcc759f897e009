package callbacks;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/** Logs a failed consent information update; no ads are requested then. */
public final class ConsentError implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        // Only a warning is logged; the update is not retried here and no banner is loaded.
        Log.w("StickerPackList", "consent update failed: " + formError.getMessage());
    }
}
