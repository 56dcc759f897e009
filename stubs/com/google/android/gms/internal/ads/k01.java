// Stand-in for an internal event of the ads SDK (not served): an overlay event's code and the
// presentation id it belongs to.
package com.google.android.gms.internal.ads;

public class k01 {

	public final int a;
	public final String b;

	public k01(int code, String presentationId) {
		a = code;
		b = presentationId;
	}
}
