package ads;

/** An ad request built from a builder (the inlined AdRequest.Builder.build()). */
public final class AdRequest extends com.google.android.gms.ads.AdRequest {
    public AdRequest(AdRequestBuilder builder) {
        // Takes the settings collected on the builder, as Builder.build() does.
        super(builder);
    }
}
