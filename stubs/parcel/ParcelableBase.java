package parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Stand-in for the ads SDK's parcelable base (not served): hands on to basement's AbstractSafeParcelable. */
public abstract class ParcelableBase extends AbstractSafeParcelable {
}
