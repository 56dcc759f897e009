// Stand-in for an internal exception of the ads SDK (not served): a failed network request, which the
// SDK's internal copy of Volley raises; handed on to Volley's VolleyError.
package com.google.android.gms.internal.ads;

import com.android.volley.VolleyError;

public class a9_2 extends VolleyError {

	public a9_2(String message) {
		super(message);
	}
}
