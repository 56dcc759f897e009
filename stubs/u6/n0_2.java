// Stand-in for a Google Mobile Ads client parcel (not served): two strings, written as safe-parcel
// fields 1 and 2, read back by android.support.v4.media.ParcelCreator kind 26.
package u6;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class n0_2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<n0_2> CREATOR = new android.support.v4.media.ParcelCreator(26);

    public final String first;
    public final String second;

    public n0_2(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, first, false);
        SafeParcelWriter.writeString(dest, 2, second, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
