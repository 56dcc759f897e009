// Stand-in for an internal interface of the ads SDK (not served): reports a request's latency, or
// its failure with a message, by code and start time.
package com.google.android.gms.internal.ads;

public interface az0 {

	void c(int code, long startMillis);

	void h(int code, long startMillis, String message);
}
