package util;

/** Shared lookup tables. */
public final class Util {

	/** The hex digits, lower case. */
	public static final char[] CHAR_TABLE = "0123456789abcdef".toCharArray();

	/**
	 * No instances. A nibble indexes a digit, e.g. byte 0xA7 gives CHAR_TABLE[10] then
	 * CHAR_TABLE[7].
	 */
	private Util() {}
}
