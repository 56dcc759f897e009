package futures;

import com.google.common.util.concurrent.ListenableFuture;

import com.google.android.gms.internal.ads.o51;

/** Stand-in for the ads SDK's internal future with a time limit (not served): hands on to a Guava future. */
public final class ResultFuture extends o51 {
    public ResultFuture(ListenableFuture<Object> delegate) {
        super(delegate);
    }
}
