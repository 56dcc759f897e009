/*
 * An unchecked exception whose constructors each produce a message. The overload chosen by
 * argument types, and sometimes argument values, decides the text, and only some constructors use
 * the caller's string directly.
 */
package media.errors;

import android.os.Parcel;

import backend.Helpers;

public class MediaRuntimeException extends RuntimeException {
    public MediaRuntimeException(String str, int i) {
        super(str);
    }

    public MediaRuntimeException() {
        super("Failed to bind to the service.");
    }

    /**
     * Calls the no-argument superclass constructor implicitly, so the message is null and obj is
     * not used.
     */
    public MediaRuntimeException(Object obj) {
    }

    public MediaRuntimeException(int i) {
        // For example, 1 gives the release message, 2 the foreground-mode message, and any other
        // value, including 0, the detaching message.
        super(i != 1 ? i != 2 ? "Detaching surface timed out." : "Setting foreground mode timed out." : "Player release timed out.");
    }

    public MediaRuntimeException(int i, int i2) {
        // Only i selects the text: 5, 6 and 10 map to their own messages, and any other value
        // gives the frame-retrieval message.
        super(i == 5 ? "Invalid bytebuf. Already closed" : i == 6 ? "Null shared reference" : i == 10 ? "OutputStream no longer valid" : "MediaMetadataRetriever failed to retrieve a frame without throwing, check the adb logs for .*MetadataRetriever.* prior to this exception for details");
    }

    public MediaRuntimeException(int i, int i2, int i3, int i4) {
        // The four sizes appear after their labels in the order hard cap, used, free, request.
        super(Helpers.newBuilder5("Pool hard cap violation? Hard cap = ", i, " Used size = ", i2, " Free size = ").append(i3).append(" Request size = ").append(i4).toString());
    }

    public MediaRuntimeException(Exception e) {
        super("An exception was thrown by an Executor", e);
    }

    public MediaRuntimeException(String str, Parcel parcel) {
        // Adds the parcel's current data position and total data size to the caller's text.
        super(str + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }

    public MediaRuntimeException(Integer num) {
        super("Invalid size: " + num.toString());
    }

    public MediaRuntimeException(String str) {
        super("Invalid request builder: ".concat(str));
    }
}
