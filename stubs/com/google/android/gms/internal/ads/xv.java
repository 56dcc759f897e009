package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * Stand-in for the ads SDK's internal settable future (not served): a Guava future that its owner
 * completes once, with a value or with a failure.
 */
public final class xv extends AbstractFuture<Object> {

    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    /** Completes the future with a failure; false when it was already complete. */
    public boolean c(Throwable failure) {
        return setException(failure);
    }
}
