package tasks;

import com.google.android.gms.tasks.Task;

/** play-services' task Continuation under the merged name. */
public interface Continuation extends com.google.android.gms.tasks.Continuation {

	Object resolveAppSetId(Task task);

	/**
	 * Every then call goes to resolveAppSetId, which decides the resulting task.
	 */
	@Override
	default Object then(Task task) {
		return resolveAppSetId(task);
	}
}
