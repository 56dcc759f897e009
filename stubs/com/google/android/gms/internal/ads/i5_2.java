package com.google.android.gms.internal.ads;

import java.util.List;

/** Stand-in for the ads SDK's copy of a subtitle chunk: its cues, start time and duration in microseconds. */
public final class i5_2 {
    public final List cues;
    public final long startTimeUs;
    public final long durationUs;

    public i5_2(List cues, long startTimeUs, long durationUs) {
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
    }
}
