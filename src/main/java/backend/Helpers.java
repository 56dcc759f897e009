/*
 * Static helpers used across the program, none of which keeps state between calls. Int codes are
 * mapped to state names or to other ints with plain if/else or switch chains. Strings are joined
 * with StringBuilder or +. Two loaders return a one-element iterator over a fixed instance.
 * checkNotNull walks the current stack to name the calling method in its NullPointerException.
 */
package backend;

import android.os.Parcel;

import androidx.recyclerview.widget.RecyclerView;

import checks.Preconditions;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;

import kotlinx.coroutines.internal.MainDispatcherFactory;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import com.onesignal.common.services.ServiceBuilder;

import kotlinx.coroutines.CoroutineExceptionHandler;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Assorted string, name-lookup and loader helpers. */
public abstract class Helpers {

  /**
   * Codes 4 and 5 count as terminal and 1 to 3 do not; any other code reaches throw null, which
   * throws a NullPointerException.
   */
  public static boolean isTerminalState(int state) {
    boolean isTerminalState;
    switch (state) {
      case 1:
        return false;
      case 2:
        isTerminalState = false;
        break;
      case 3:
        isTerminalState = false;
        break;
      case 4:
        return true;
      case 5:
        return true;
      default:
        throw null;
    }
    return isTerminalState;
  }

  /**
   * Maps codes 1 to 5 onto 0 to 4, that is, the code minus one, so 3 gives 2; any other code
   * throws a NullPointerException.
   */
  public static long toMillis(int i) {
    long result;
    if (i == 1) {
      result = 0L;
    } else if (i == 2) {
      result = 1L;
    } else if (i == 3) {
      result = 2L;
    } else if (i == 4) {
      result = 3L;
    } else if (i == 5) {
      result = 4L;
    } else {
      throw null;
    }

    return result;
  }

  // Fixed replacement for a service lookup; any failure is reported as a ServiceConfigurationError.
  public static Iterator loadTransportFactories() {
    try {
      CoroutineExceptionHandler[] transportFactoryArr = {new AndroidExceptionPreHandler()};
      return Arrays.asList(transportFactoryArr).iterator();
    } catch (Throwable e) {
      throw new ServiceConfigurationError(e.getMessage(), e);
    }
  }

  /**
   * Appends the int's decimal text, so ("id=", 7) gives id=7.
   */
  public static String concatInt(String s, int value) {
    StringBuilder sb = new StringBuilder(s);
    sb.append(value);
    return sb.toString();
  }

  /**
   * Plain join of two strings, so ("a", "b") gives ab.
   */
  public static String concatString(String s, String s1) {
    StringBuilder sb = new StringBuilder(s);
    sb.append(s1);
    return sb.toString();
  }

  /**
   * Each name lookup from here on maps codes starting at 1 to a label and returns the literal
   * string null, never a null reference, for any other code, including 0.
   */
  public static String backendStatusName(int status) {
    if (status == 1) {
      return "OK";
    } else if (status == 2) {
      return "TRANSIENT_ERROR";
    } else if (status == 3) {
      return "FATAL_ERROR";
    } else if (status == 4) {
      return "INVALID_PAYLOAD";
    } else {
      return "null";
    }
  }

  public static String stateName(int state) {
    if (state == 1) {
      return "IDLE";
    } else if (state == 2) {
      return "QUEUING";
    } else if (state == 3) {
      return "QUEUED";
    } else if (state == 4) {
      return "RUNNING";
    } else {
      return "null";
    }
  }

  public static String overflowStrategyName(int strategy) {
    if (strategy == 1) {
      return "SUSPEND";
    } else if (strategy == 2) {
      return "DROP_OLDEST";
    } else if (strategy == 3) {
      return "DROP_LATEST";
    } else {
      return "null";
    }
  }

  /**
   * Six stages in order, from 1 INITIALIZE to 6 FINISHED; 4 gives SOURCE.
   */
  public static String resourceStageName(int state) {
    if (state == 1) {
      return "INITIALIZE";
    } else if (state == 2) {
      return "RESOURCE_CACHE";
    } else if (state == 3) {
      return "DATA_CACHE";
    } else if (state == 4) {
      return "SOURCE";
    } else if (state == 5) {
      return "ENCODE";
    } else if (state == 6) {
      return "FINISHED";
    } else {
      return "null";
    }
  }

  public static String initStageName(int state) {
    if (state == 1) {
      return "INITIALIZE";
    } else if (state == 2) {
      return "SWITCH_TO_SOURCE_SERVICE";
    } else if (state == 3) {
      return "DECODE_DATA";
    } else {
      return "null";
    }
  }

  public static String sourceName(int state) {
    if (state == 1) {
      return "SOURCE";
    } else if (state == 2) {
      return "TRANSFORMED";
    } else if (state == 3) {
      return "NONE";
    } else {
      return "null";
    }
  }

  /**
   * Appends to the caller's builder, so sb keeps the added text, and returns the builder's whole
   * contents, not just the appended part.
   */
  public static String appendIntAndString(StringBuilder sb, int i, String str) {
    sb.append(i);
    sb.append(str);
    return sb.toString();
  }

  /**
   * Returns the builder rather than a string, so callers can keep appending.
   */
  public static StringBuilder newBuilder3(String s, String s1, String s2) {
    return new StringBuilder(s).append(s1).append(s2);
  }

  public static StringBuilder newBuilder5(String s, int i, String s1, int i2, String s2) {
    return new StringBuilder(s).append(i).append(s1).append(i2).append(s2);
  }

  /**
   * Appends the view's label (the view, its adapter, layout and context) to sb and returns the whole builder contents.
   */
  public static String appendViewText(RecyclerView view, StringBuilder sb) {
    sb.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
    return sb.toString();
  }

  public static String concat(String s, String s1) {
    return s + s1;
  }

  public static String concat3(String s, String s1, String s2) {
    return s + s1 + s2;
  }

  public static String concatIntPair(String s, int i, String s1, int i2) {
    return new StringBuilder(s).append(i).append(s1).append(i2).toString();
  }

  /**
   * Eight labels: 1 is UNKNOWN, the two dimension labels are 2 and 3, and the four sides and
   * BASELINE follow from 4 to 8.
   */
  public static String alignmentName(int alignment) {
    if (alignment == 1) {
      return "UNKNOWN";
    } else if (alignment == 2) {
      return "HORIZONTAL_DIMENSION";
    } else if (alignment == 3) {
      return "VERTICAL_DIMENSION";
    } else if (alignment == 4) {
      return "LEFT";
    } else if (alignment == 5) {
      return "RIGHT";
    } else if (alignment == 6) {
      return "TOP";
    } else if (alignment == 7) {
      return "BOTTOM";
    } else if (alignment == 8) {
      return "BASELINE";
    } else {
      return "null";
    }
  }

  /**
   * Makes two register/provides pairs in the order given: aClass1 is registered as providing
   * aClass2, then clazz4 as providing clazz5.
   */
  public static void registerProvides(
      ServiceBuilder classRegistry,
      Class aClass1,
      Class aClass2,
      Class clazz4,
      Class clazz5) {
    classRegistry.register(aClass1).provides(aClass2);
    classRegistry.register(clazz4).provides(clazz5);
  }

  public static IObjectWrapper readInterface(Parcel parcel) {
    // The strong binder is read and wrapped before the recycle, because once the parcel is
    // recycled the caller must not read it again.
    IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
    parcel.recycle();
    return wrapper;
  }

  // Fixed replacement for a service lookup; any failure is reported as a ServiceConfigurationError.
  public static Iterator loadBackendFactories() {
    try {
      // A new AndroidDispatcherFactory is made on each call, and the iterator yields just that one
      // element.
      MainDispatcherFactory[] backendFactoryArr = {new AndroidDispatcherFactory()};
      return Arrays.asList(backendFactoryArr).iterator();
    } catch (Throwable e) {
      throw new ServiceConfigurationError(e.getMessage(), e);
    }
  }

  /**
   * Passes only for null; any non-null argument throws a ClassCastException.
   */
  public static void requireNull(Object obj) {
    if (obj != null) {
      throw new ClassCastException();
    }
  }

  public static void checkNotNull(int i, String str) {
    // An int of 0 is the failing case; any nonzero value returns at once without reading the
    // stack.
    if (i == 0) {
      // The frames come from the running thread, so the checker's own frame is among them and the
      // outer scan stops on it.
      StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
      String name = Helpers.class.getName();
      int index = 0;
      // The scan first moves past frames until the first frame of this checker is found.
      while (true) {
        if (!stackTrace[index].getClassName().equals(name)) {
          index++;
        } else {
          // Skip the checker's own frames to report the calling method.
          while (stackTrace[index].getClassName().equals(name)) {
            index++;
          }
          // This is the first frame after the checker's frames, taken as the caller to name in
          // the message.
          StackTraceElement stackTraceElement = stackTrace[index];
          // The message names the caller as Class.method, followed by the parameter label str.
          NullPointerException exception = new NullPointerException(
                  "Parameter specified as non-null is null: method " +
                          stackTraceElement.getClassName() + "." +
                          stackTraceElement.getMethodName() + ", parameter " + str
          );
          // Trimming the checker's frames makes the exception start at the caller.
          Preconditions.trimStackTrace(Helpers.class.getName(), exception);
          throw exception;
        }
      }
    }
  }
}
