// Stand-in for a Google Mobile Ads client parcel (not served): a text and two ints, written as
// safe-parcel fields 3, 1 and 2, read back by android.support.v4.media.ParcelCreator kind 28.
package u6;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class l2_2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<l2_2> CREATOR = new android.support.v4.media.ParcelCreator(28);

    public final String text;
    public final int first;
    public final int second;

    public l2_2(String text, int first, int second) {
        this.text = text;
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, first);
        SafeParcelWriter.writeInt(dest, 2, second);
        SafeParcelWriter.writeString(dest, 3, text, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
