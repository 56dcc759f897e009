package androidx.appcompat.widget;

/** A view callback that hears two int events; the merged adapters take both and do nothing. */
public interface c1_2 {

	/**
	 * Neither method has a default body, so implementers must define both.
	 */
	void b(int i);

	void f(int i);
}
