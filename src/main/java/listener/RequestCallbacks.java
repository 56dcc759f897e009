package listener;

import request.RequestHandle;

/** Told when a request's callback is attached or detached, and when its task is detached. */
public interface RequestCallbacks {

	/**
	 * Each method gets the handle of the request whose callback or task changed.
	 */
	void onAttachCallback(RequestHandle handle);

	void onDetachCallback(RequestHandle handle);

	void onTaskDetached(RequestHandle handle);
}
