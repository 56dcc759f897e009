package textcompat;

import android.widget.TextView;

/** Helper state kept for one TextView. */
public final class TextViewHelper {

	public final TextView textView;

	public TextViewHelper(TextView textView) {
		// Keeps a strong reference, so the view lives as long as this helper.
		this.textView = textView;
	}
}
