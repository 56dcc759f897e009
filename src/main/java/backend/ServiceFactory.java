/*
 * A factory whose get builds one of two objects, chosen by index. Index 0 makes a BackendConfig
 * from a context and two clocks. Any other index makes a StorageHelper from a context, a name and
 * a version. The three providers are read on every call, so each get returns a new object.
 */
package backend;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import javax.inject.Provider;

import storage.StorageHelper;

public final class ServiceFactory implements Factory {

  public final int index;



  public final Provider contextSupplier;

  public final Provider firstSupplier;

  public final Provider secondSupplier;

  public ServiceFactory(
      Provider contextSupplier,
      Provider firstSupplier,
      Provider secondSupplier,
      int index) {
    this.index = index;
    this.contextSupplier = contextSupplier;
    this.firstSupplier = firstSupplier;
    this.secondSupplier = secondSupplier;
  }

  @Override
  public final Object get() {

    switch (this.index) {
      case 0:
      return new BackendConfig((Context) contextSupplier.get(), (Clock) firstSupplier.get(), (Clock) secondSupplier.get());
      default:
        {
          Context context = (Context) contextSupplier.get();
          String name = (String) firstSupplier.get();
          // Unboxes the Integer; if the provider gives null, this line throws a
          // NullPointerException.
          int version = (Integer) secondSupplier.get();
          return new StorageHelper(version, context, name);
        }
    }

  }}
