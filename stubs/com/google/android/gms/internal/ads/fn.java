package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import parcel.ParcelableBase;

/**
 * Stand-in for the ads SDK's HTTP assets cache response (not served): a failure flag and message, or
 * the status, body, header names and values and the not-modified flag, written as a safe parcel.
 */
public final class fn extends ParcelableBase {
    public static final Parcelable.Creator<fn> CREATOR = new Parcelable.Creator<fn>() {
        @Override
        public fn createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            boolean failed = false;
            String message = null;
            int status = 0;
            byte[] data = null;
            String[] names = null;
            String[] values = null;
            boolean notModified = false;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: failed = SafeParcelReader.readBoolean(parcel, header); break;
                    case 2: message = SafeParcelReader.createString(parcel, header); break;
                    case 3: status = SafeParcelReader.readInt(parcel, header); break;
                    case 4: data = SafeParcelReader.createByteArray(parcel, header); break;
                    case 5: names = SafeParcelReader.createStringArray(parcel, header); break;
                    case 6: values = SafeParcelReader.createStringArray(parcel, header); break;
                    case 7: notModified = SafeParcelReader.readBoolean(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new fn(failed, message, status, data, names, values, notModified);
        }

        @Override
        public fn[] newArray(int size) {
            return new fn[size];
        }
    };

    public final boolean s;
    public final String t;
    public final int u;
    public final byte[] v;
    public final String[] w;
    public final String[] x;
    public final boolean y;

    public fn(boolean failed, String message, int status, byte[] data, String[] headerNames, String[] headerValues, boolean notModified) {
        this.s = failed;
        this.t = message;
        this.u = status;
        this.v = data;
        this.w = headerNames;
        this.x = headerValues;
        this.y = notModified;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, s);
        SafeParcelWriter.writeString(parcel, 2, t, false);
        SafeParcelWriter.writeInt(parcel, 3, u);
        SafeParcelWriter.writeByteArray(parcel, 4, v, false);
        SafeParcelWriter.writeStringArray(parcel, 5, w, false);
        SafeParcelWriter.writeStringArray(parcel, 6, x, false);
        SafeParcelWriter.writeBoolean(parcel, 7, y);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
