package base;

import com.google.android.gms.internal.ads.ah0;
import com.google.android.gms.internal.ads.o51;
import com.google.android.gms.internal.ads.uv;
import com.google.android.gms.internal.ads.xv;
import com.google.common.util.concurrent.Futures;

import futures.ResultFuture;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

/** Future helpers, handed on to Guava's Futures, and equality as Kotlin compiles it. */
public final class BaseUtils {
    private BaseUtils() {
    }

    /** The future's value, once it has one, passed through the step on the executor. */
    public static o51 transform(xv future, ah0 step, uv executor) {
        // step runs only after the future succeeds; a failure or cancellation passes through
        // without calling step.
        return new o51(Futures.transform(future, step, executor));
    }

    /** The future's outcome, or a TimeoutException when it has none within the time. */
    public static ResultFuture withTimeout(o51 future, int time, TimeUnit unit, ScheduledExecutorService scheduler) {
        // On timeout the input future is also cancelled, not just left running.
        return new ResultFuture(Futures.withTimeout(future, time, unit, scheduler));
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal; otherwise first.equals(second) decides, and a null first never
        // calls equals.
        return Intrinsics.areEqual(first, second);
    }
}
