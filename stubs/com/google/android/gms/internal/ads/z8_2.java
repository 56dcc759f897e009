// Stand-in for an internal interface of the ads SDK (not served): takes a request's error.
package com.google.android.gms.internal.ads;

public interface z8_2 {

	void h(a9_2 error);
}
