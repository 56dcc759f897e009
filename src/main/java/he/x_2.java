package he;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** play-services-basement's SafeParcelReader under the minifier's name: the reads the files call. */
public final class x_2 {
    private x_2() {
    }

    public static int A(Parcel parcel, int header) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static void D(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static int G(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static <T extends Parcelable> T l(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    public static String m(Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static void q(Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    public static boolean y(Parcel parcel, int header) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static IBinder z(Parcel parcel, int header) {
        return SafeParcelReader.readIBinder(parcel, header);
    }
}
