package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/** Input content from API 25 on: the platform's InputContentInfo. */
public final class InputContentApi25 {

	public final InputContentInfo info;

	public InputContentApi25(Uri contentUri, ClipDescription description, Uri linkUri) {
		// The platform class exists only from API 25 on, so build this only there.
		info = new InputContentInfo(contentUri, description, linkUri);
	}
}
