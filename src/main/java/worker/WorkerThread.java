package worker;

import android.util.Log;

/** A background thread that runs one command: kind 2 logs the value it was given. */
public final class WorkerThread extends Thread {

	private final int kind;
	private final String value;

	public WorkerThread(int kind, String value) {
		// The thread is named by its kind, e.g. worker-2.
		super("worker-" + kind);
		this.kind = kind;
		this.value = value;
	}

	@Override
	public void run() {
		// Any other kind ends without doing anything.
		if (kind == 2)
			Log.i("WorkerThread", value);
	}
}
