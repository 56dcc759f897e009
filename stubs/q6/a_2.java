// Stand-in for a Google Mobile Ads view-options parcel (not served): a flag and a binder, written
// as safe-parcel fields 1 and 2, read back by android.support.v4.media.ParcelCreator kind 24.
package q6;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class a_2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<a_2> CREATOR = new android.support.v4.media.ParcelCreator(24);

    public final boolean flag;
    public final IBinder binder;

    public a_2(boolean flag, IBinder binder) {
        this.flag = flag;
        this.binder = binder;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBoolean(dest, 1, flag);
        SafeParcelWriter.writeIBinder(dest, 2, binder, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
