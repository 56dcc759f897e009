package content;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** A colour resource, handed on to ContextCompat. */
public final class ColorResources {
    private ColorResources() {
    }

    public static int getColor(Context context, int id) {
        // ContextCompat resolves the colour against the context's theme where the platform
        // supports it.
        return ContextCompat.getColor(context, id);
    }
}
