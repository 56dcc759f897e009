/*
 * Serves one object in one role chosen by its constructor: source is later cast to a Context, a
 * logger name String, a StoreFactory or a ValueProvider, and value holds what that role produces.
 * Every method shares the single value field and casts it to its own type, so an instance must be
 * used in only one role. logger, cacheStore and get fill value lazily with double-checked locking
 * on this. performRequest hands a Volley request's URL and headers to a client built on the
 * Context, waits for a ParcelFileDescriptor, and decodes a length-prefixed parcel from it into a
 * NetworkResponse.
 */
package cache;

import android.content.Context;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.SystemClock;

import base.BaseUtils;

import com.android.volley.Network;
import com.google.android.gms.internal.ads.ah0;
import com.google.android.gms.internal.ads.en;
import com.google.android.gms.internal.ads.fi;
import com.google.android.gms.internal.ads.fn;
import com.google.android.gms.internal.ads.g30;
import com.google.android.gms.internal.ads.in;
import com.google.android.gms.internal.ads.ji;
import com.google.android.gms.internal.ads.o51;
import com.google.android.gms.internal.ads.rb_2;
import com.android.volley.NetworkResponse;
import com.google.android.gms.internal.ads.uv;
import com.google.android.gms.internal.ads.vv;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.android.gms.internal.ads.xv;
import com.google.android.gms.internal.ads.ze_2;

import common.CommonUtils;

import core.DefaultStore;

import flags.FlagRegistry;

import futures.ResultFuture;

import inject.ValueProvider;

import io.Streams;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import logging.AdLog;

import parcel.ParcelableBase;

import services.AdServices;

import store.Store;
import store.StoreFactory;

public final class RemoteAssetCache implements ValueProvider, Network {

   public final Object source;
   /**
    * Volatile so the unlocked first read in each lazy getter sees a fully built object;
    * performRequest also overwrites it with its client.
    */
   public volatile Object value;

   public RemoteAssetCache() {
      this.source = new CopyOnWriteArraySet();
   }

   public RemoteAssetCache(Class type) {
      this.source = type.getName();
   }

   public RemoteAssetCache(Object source) {
      this.source = source;
   }

   @Override
   public final NetworkResponse performRequest(Request request) {
      try {
         Map headers = request.getHeaders();
         int size = headers.size();
         // Header names and values go into parallel arrays in the map's iteration order, so
         // keys[i] pairs with values[i]; an empty map gives two empty arrays.
         String[] keys = new String[size];
         String[] values = new String[size];
         int index = 0;
         int position = 0;
         for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
            keys[position] = (String) entry.getKey();
            values[position] = (String) entry.getValue();
            position++;
         }
         en cacheRequest = new en(request.getUrl(), keys, values);
         AdServices services = AdServices.INSTANCE;
         long start = SystemClock.elapsedRealtime();
         ParcelFileDescriptor descriptor;
         try {
            xv future = new xv();
            g30 connectionCallbacks = new g30(this, future, 11);
            in failedListener = new in(future, 0);
            // The client is built on source as a Context, replaces whatever value held, and has
            // p() called on it before its result is awaited.
            this.value = new ze_2((Context) this.source, services.looperSource.b(), connectionCallbacks, failedListener, 1);
            ((ze_2) this.value).p();
            ah0 transform = new ah0(cacheRequest);
            uv executor = vv.a;
            o51 transformed = BaseUtils.transform(future, transform, executor);
            fi timeoutFlag = ji.U3;
            // The result passes through ah0 on vv.a and is then bounded by the integer read for
            // flag ji.U3, taken as milliseconds; get() blocks this thread until that bounded
            // result completes.
            ResultFuture timed = BaseUtils.withTimeout(transformed, ((Integer) FlagRegistry.INSTANCE.reader.a(timeoutFlag)).intValue(), TimeUnit.MILLISECONDS, vv.d);
            timed.addListener(new rb_2(10, this), executor);
            descriptor = (ParcelFileDescriptor) timed.get();
         } catch (InterruptedException | ExecutionException exception) {
            AdLog.debug("Http assets remote cache took " + (SystemClock.elapsedRealtime() - start) + "ms");
            return null;
         } catch (Throwable throwable) {
            AdLog.debug("Http assets remote cache took " + (SystemClock.elapsedRealtime() - start) + "ms");
            throw throwable;
         }
         AdLog.debug("Http assets remote cache took " + (SystemClock.elapsedRealtime() - start) + "ms");
         Parcelable.Creator<fn> creator = fn.CREATOR;
         ParcelableBase parsed;
         // The labelled blocks send a null descriptor or an IOException to the shared parsed =
         // null below, and only a successful decode breaks out of parse with a value.
         parse: {
            if (descriptor == null) {
               AdLog.warn("File descriptor is empty, returning null.");
            } else {
               DataInputStream stream = new DataInputStream(new ParcelFileDescriptor.AutoCloseInputStream(descriptor));
               read: {
                  int length;
                  byte[] bytes;
                  try {
                     // The stream holds an int length and then that many parcel bytes; a short
                     // stream makes readFully throw EOFException, logged and turned into null,
                     // while a negative length throws NegativeArraySizeException out of this
                     // block. The finally closes the stream, and with it the descriptor, on every
                     // path.
                     length = stream.readInt();
                     bytes = new byte[length];
                     stream.readFully(bytes, 0, length);
                  } catch (IOException exception) {
                     AdLog.error("Could not read from parcel file descriptor", exception);
                     break read;
                  } finally {
                     Streams.closeQuietly(stream);
                  }
                  Parcel parcel = Parcel.obtain();
                  Parcelable parcelable;
                  try {
                     parcel.unmarshall(bytes, 0, length);
                     parcel.setDataPosition(0);
                     parcelable = creator.createFromParcel(parcel);
                  } finally {
                     parcel.recycle();
                  }
                  parsed = (ParcelableBase) parcelable;
                  break parse;
               }
            }
            parsed = null;
         }
         fn response = (fn) parsed;
         if (response == null) {
            return null;
         }
         // A response with s set becomes a VolleyError carrying t, which the outer catch rethrows
         // unchanged.
         if (response.s) {
            throw new VolleyError(response.t);
         }
         String[] responseKeys = response.w;
         String[] responseValues = response.x;
         // Headers are accepted only when the name and value arrays match in length; a mismatch
         // returns null. Repeated names keep the last value, e.g. names [A, A] with values [1, 2]
         // give A=2.
         if (responseKeys.length == responseValues.length) {
            HashMap responseHeaders = new HashMap<>();
            while (true) {
               String[] names = response.w;
               if (index >= names.length) {
                  break;
               }
               responseHeaders.put(names[index], response.x[index]);
               index++;
            }
            return new NetworkResponse(response.u, response.v, responseHeaders, response.y);
         }
         return null;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public final Logger logger() {
      // The unlocked read serves the common case; the second read under the lock stops two threads
      // that both saw null from each storing a new logger.
      Logger current = (Logger) this.value;
      if (current != null) {
         return current;
      }
      synchronized (this) {
         Logger existing = (Logger) this.value;
         if (existing != null) {
            return existing;
         }
         Logger created = Logger.getLogger((String) this.source);
         this.value = created;
         return created;
      }
   }

   public final Store cacheStore() {
      // The factory runs at most once per instance: a null result is replaced by DefaultStore(5)
      // inside the same lock, so the value returned here is never null.
      if ((Store) this.value == null) {
         synchronized (this) {
            if ((Store) this.value == null) {
               this.value = ((StoreFactory) this.source).create();
            }

            if ((Store) this.value == null) {
               this.value = new DefaultStore(5);
            }
         }
      }

      return (Store) this.value;
   }

   @Override
   public final Object get() {
      // The ValueProvider in source is called only while value is null, under the lock, and its
      // result goes through CommonUtils.checkNotNull before it is cached for all later calls.
      if (this.value == null) {
         synchronized (this) {
            if (this.value == null) {
               Object created = ((ValueProvider) this.source).get();
               CommonUtils.checkNotNull(created);
               this.value = created;
            }
         }
      }

      return this.value;
   }

   // Rethrows any throwable without wrapping it, checked or not.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
