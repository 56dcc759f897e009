package common;

/** Frame timing helper for animated images: frame start times from frame durations. */
public final class TypedHelper {

	public TypedHelper(int kind) {}

	public int[] getFrameTimeStamps(int[] durations) {
		int[] stamps = new int[durations.length];
		// Each start sums the earlier durations: [100, 50, 80] gives [0, 100, 150]; empty gives
		// empty.
		for (int i = 1; i < durations.length; i++)
			stamps[i] = stamps[i - 1] + durations[i - 1];
		return stamps;
	}
}
