package bridge;

/** Starts a command in the background; true when it was started. */
public interface CommandHandler {

	/**
	 * Returns false when the command was not started.
	 */
	boolean startAsync(String value);
}
