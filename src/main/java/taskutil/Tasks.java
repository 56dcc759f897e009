package taskutil;

import com.google.android.gms.tasks.Task;

/** Task helpers, handed on to play-services' Tasks. */
public final class Tasks {

	private Tasks() {}

	/**
	 * Returns an already failed task carrying e as its exception.
	 */
	public static Task forException(Exception e) {
		return com.google.android.gms.tasks.Tasks.forException(e);
	}
}
