package androidx.appcompat.widget;

/** A no-argument hook that the merged adapter answers with nothing. */
public interface n1_2 {

	/**
	 * No default body, so every implementer must define y, even as an empty method.
	 */
	void y();
}
