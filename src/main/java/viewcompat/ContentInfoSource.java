package viewcompat;

import android.content.ClipData;
import android.view.ContentInfo;

/** The platform content info behind a compat wrapper, and its clip, flags and source. */
public interface ContentInfoSource {

	ClipData getClip2();

	int getFlags2();

	int getSource2();

	/**
	 * The wrapped platform object. The three getters above report its values.
	 */
	ContentInfo getContentInfo();
}
