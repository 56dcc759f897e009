// Stand-in for the UMP consent SDK's ConsentForm (the SDK is not served): only its dismissed listener.
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
