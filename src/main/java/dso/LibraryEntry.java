package dso;

/** One native library of an unpacked library manifest: its name and its hash. */
public final class LibraryEntry {

	public final String name;
	public final String value;

	/**
	 * kind is not kept; only name and value are.
	 */
	public LibraryEntry(String name, int kind, String value) {
		this.name = name;
		this.value = value;
	}
}
