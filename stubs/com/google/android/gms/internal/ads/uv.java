package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

/** Stand-in for the ads SDK's internal executor type (not served). */
public interface uv extends Executor {
}
