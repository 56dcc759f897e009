package com.google.android.gms.internal.ads;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the ads SDK's copy of a TTML style (ExoPlayer's is package-private): its attributes,
 * and b() chains another style in, taking each attribute that this one does not set yet.
 */
public final class i6_2 {
    public final Map<String, Object> attributes = new LinkedHashMap<>();

    public i6_2 b(i6_2 ancestor) {
        if (ancestor != null) {
            for (Map.Entry<String, Object> entry : ancestor.attributes.entrySet()) {
                attributes.putIfAbsent(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }
}
