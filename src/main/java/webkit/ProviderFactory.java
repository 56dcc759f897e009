package webkit;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

/** The WebView provider as androidx.webkit reaches it: features, a view's provider, the statics. */
public interface ProviderFactory {

	/**
	 * Names of the features the provider supports, e.g. VISUAL_STATE_CALLBACK.
	 */
	String[] getSupportedFeatures2();

	WebViewProviderBoundaryInterface createWebView(WebView webView);

	StaticsBoundaryInterface getStatics();
}
