// Stand-in for the billing service's premium status (no purchases are made or checked here): it
// answers "not premium, show ads"; only a test's own call to Status.setPremium changes that.
package premium;

import android.content.Context;

public final class PremiumManager {

    public static final PremiumManager instance = new PremiumManager();

    public final Status status = new Status();

    private PremiumManager() {
    }

    public PremiumManager with(Context context) {
        return this;
    }

    public static final class Status {

        private boolean premium;

        public boolean shouldShowAds() {
            return !premium;
        }

        public void setPremium(boolean premium) {
            this.premium = premium;
        }
    }
}
