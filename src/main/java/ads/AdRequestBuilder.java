package ads;

import com.google.android.gms.ads.AdRequest;

/** The ad request builder under the name the screens use. */
public final class AdRequestBuilder extends AdRequest.Builder {
}
