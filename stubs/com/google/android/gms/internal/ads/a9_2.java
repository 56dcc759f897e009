// Stand-in for an internal exception of the ads SDK (not served): a failed network request.
package com.google.android.gms.internal.ads;

public class a9_2 extends Exception {

	public a9_2(String message) {
		super(message);
	}
}
