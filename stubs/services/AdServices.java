package services;

import android.os.Looper;

/** Stand-in for the ads SDK's service registry (not served): the looper its clients are given. */
public final class AdServices {
    public static final AdServices INSTANCE = new AdServices();

    public final LooperSource looperSource = new LooperSource();

    public static final class LooperSource {
        public Looper b() {
            return Looper.getMainLooper();
        }
    }
}
