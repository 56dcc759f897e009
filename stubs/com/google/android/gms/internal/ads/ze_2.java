package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Looper;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.internal.BaseGmsClient;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the ads SDK's HTTP assets cache service and its client (not served). The service
 * runs in this process, so p() connects at once. A fetch answers the response stored under the
 * request's URL, or a failure when none is, as a file holding the response parcel's length and bytes.
 */
public final class ze_2 {
    private static final Map<String, fn> responses = new ConcurrentHashMap<>();

    private final Context context;
    private final BaseGmsClient.BaseConnectionCallbacks connectionCallbacks;
    private volatile boolean connected;

    public ze_2(Context context, Looper looper, BaseGmsClient.BaseConnectionCallbacks connectionCallbacks,
            BaseGmsClient.BaseOnConnectionFailedListener failedListener, int type) {
        this.context = context;
        this.connectionCallbacks = connectionCallbacks;
    }

    /** Keeps the response that fetches of this URL answer. */
    public static void store(String url, fn response) {
        responses.put(url, response);
    }

    public void p() {
        connected = true;
        connectionCallbacks.onConnected(null);
    }

    public void disconnect() {
        connected = false;
    }

    public ParcelFileDescriptor fetch(en request) throws IOException {
        fn response = responses.get(request.url);
        if (response == null) {
            response = new fn(true, "No cached asset for " + request.url, 0, null, null, null, false);
        }
        Parcel parcel = Parcel.obtain();
        byte[] bytes;
        try {
            response.writeToParcel(parcel, 0);
            bytes = parcel.marshall();
        } finally {
            parcel.recycle();
        }
        File file = File.createTempFile("asset", ".parcel", context.getCacheDir());
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(bytes.length);
            out.write(bytes);
        }
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        file.delete();
        return descriptor;
    }
}
