// Stand-in for a Google Mobile Ads view-options parcel (not served): a flag and two binders, written
// as safe-parcel fields 1 to 3, read back by android.support.v4.media.ParcelCreator kind 25.
package q6;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class d_2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<d_2> CREATOR = new android.support.v4.media.ParcelCreator(25);

    public final boolean flag;
    public final IBinder binder;
    public final IBinder secondBinder;

    public d_2(boolean flag, IBinder binder, IBinder secondBinder) {
        this.flag = flag;
        this.binder = binder;
        this.secondBinder = secondBinder;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBoolean(dest, 1, flag);
        SafeParcelWriter.writeIBinder(dest, 2, binder, false);
        SafeParcelWriter.writeIBinder(dest, 3, secondBinder, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
