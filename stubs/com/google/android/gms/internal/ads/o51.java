package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

/** Stand-in for the ads SDK's internal listenable future (not served): hands on to a Guava future. */
public class o51 extends ForwardingListenableFuture.SimpleForwardingListenableFuture<Object> {
    public o51(ListenableFuture<Object> delegate) {
        super(delegate);
    }
}
