package client;

import com.google.android.gms.common.ConnectionResult;

/** A client that handles a failed connection. */
public interface ConnectionHandler {

	/**
	 * Called with the result that tells why the connection failed.
	 */
	void onConnectionFailed(ConnectionResult result);
}
