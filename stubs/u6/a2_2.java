// Stand-in for a Google Mobile Ads client parcel (not served): one int, written as safe-parcel
// field 2, read back by android.support.v4.media.ParcelCreator kind 27.
package u6;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class a2_2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<a2_2> CREATOR = new android.support.v4.media.ParcelCreator(27);

    public final int value;

    public a2_2(int value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 2, value);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
