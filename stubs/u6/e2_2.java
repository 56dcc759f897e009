// Stand-in for Google Mobile Ads' ad error parcel (not served): a code, a message, a domain, the
// error that caused it and a binder, written as safe-parcel fields 1 to 5, read back by
// android.support.v4.media.ParcelCreator's default kind.
package u6;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class e2_2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<e2_2> CREATOR = new android.support.v4.media.ParcelCreator(29);

    public final int code;
    public final String message;
    public final String domain;
    public final e2_2 cause;
    public final IBinder binder;

    public e2_2(int code, String message, String domain, e2_2 cause, IBinder binder) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
        this.binder = binder;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, code);
        SafeParcelWriter.writeString(dest, 2, message, false);
        SafeParcelWriter.writeString(dest, 3, domain, false);
        SafeParcelWriter.writeParcelable(dest, 4, cause, flags, false);
        SafeParcelWriter.writeIBinder(dest, 5, binder, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
