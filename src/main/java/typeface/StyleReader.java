package typeface;

/** Reads the weight and the italic flag of one font entry (a font file or a provider's font). */
public interface StyleReader {

	/**
	 * Returns the font's weight, e.g. 300 or 700.
	 */
	int getIndex(Object font);

	/**
	 * True when the font is italic.
	 */
	boolean isFlagged(Object font);
}
