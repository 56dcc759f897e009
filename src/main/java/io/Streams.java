package io;

import com.google.android.gms.common.util.IOUtils;

import java.io.Closeable;

/** Stream helpers, handed on to basement's IOUtils. */
public final class Streams {
    private Streams() {
    }

    /**
     * Closes without passing an IOException on to the caller.
     */
    public static void closeQuietly(Closeable closeable) {
        IOUtils.closeQuietly(closeable);
    }
}
