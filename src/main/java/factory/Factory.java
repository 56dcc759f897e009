package factory;

/** datatransport's Dagger Factory under the merged name: get() makes the value. */
public interface Factory extends com.google.android.datatransport.runtime.dagger.internal.Factory {
}
