package enums;

/** Equality and hash of enum values kept as ints (1 + ordinal, 0 for none). */
public final class IntEnums {
	private IntEnums() {
	}

	public static boolean areEqual(int first, int second) {
		return first == second;
	}

	public static int hash(int value) {
		// Equal values give equal hashes.
		return Integer.hashCode(value);
	}
}
