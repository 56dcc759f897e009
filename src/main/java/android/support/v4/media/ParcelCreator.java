/*
 * Rebuilds objects from a Parcel for many Parcelable types through one Creator class, and the int
 * kind given at construction chooses the type in both createFromParcel and newArray. Most of kinds
 * 0 to 23 hand the parcel to a media, activity-result, RecyclerView, Fragment or Flexbox type,
 * either through its public CREATOR or through one looked up by class name with reflection. Kinds
 * 1, 3, 6 and 11 read or convert the data inline. Kinds 24 and up read Google Play services
 * safe-parcel objects with one loop: find the object's end, read each field header, dispatch on
 * its id, skip unknown ids, then check the final position. q6.a_2 uses kind 24 as its CREATOR and
 * writes exactly the fields that branch reads.
 */
package android.support.v4.media;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import android.support.v4.os.ResultReceiver;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.versionedparcelable.ParcelImpl;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.lang.reflect.Field;

import kotlin.jvm.internal.Intrinsics;

import q6.d_2;

import u6.a2_2;
import u6.e2_2;
import u6.l2_2;
import u6.n0_2;

/**
 * One creator serves many Parcelable types, and kind fixes which one. newArray must map each kind to
 * the same type as createFromParcel. Any kind above 28 falls through to e2_2.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Set once in the constructor and never changed, so one instance always builds the same type;
     * negative values reach the default branches just as values above 28 do.
     */
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        MediaDescriptionCompat mediaDescriptionCompat;
        MediaDescription mediaDescription;
        int kind = this.kind;
        // Shared by the safe-parcel branches as the value a field keeps when the parcel omits it:
        // 0, null or false.
        int intValue = 0;
        String str = null;
        IBinder binder = null;
        e2_2 nested = null;
        // Each branch must read exactly what the matching writer wrote, in the same order, because
        // the position it leaves in the parcel is where the caller reads next.
        switch (kind) {
            case 0:
                return new MediaBrowserCompat.MediaItem(parcel);
            case 1:
                // The parcel holds a platform MediaDescription, so the platform creator reads it
                // and its fields are copied into a compat object; a null description gives null.
                mediaDescription = (MediaDescription) MediaDescription.CREATOR.createFromParcel(parcel);
                if (mediaDescription != null) {
                    String mediaId = mediaDescription.getMediaId();
                    CharSequence title = mediaDescription.getTitle();
                    CharSequence subtitle = mediaDescription.getSubtitle();
                    CharSequence description = mediaDescription.getDescription();
                    Bitmap iconBitmap = mediaDescription.getIconBitmap();
                    Uri iconUri = mediaDescription.getIconUri();
                    Bundle extras = mediaDescription.getExtras();
                    Uri uri = null;
                    if (extras != null) {
                        // Set before the first read so that, when getParcelable unparcels the
                        // bundle, it uses this library's class loader.
                        extras.setClassLoader(MediaDescriptionCompat.class.getClassLoader());
                        uri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                    }
                    if (uri != null) {
                        // A URI found under the private key wins. If the bundle holds only that
                        // key and the null-bundle flag (size 2), it carries nothing else, so
                        // extras becomes null; otherwise both keys are removed and the remaining
                        // entries are kept.
                        if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
                            extras = null;
                        } else {
                            extras.remove("android.support.v4.media.description.MEDIA_URI");
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        }
                    }
                    // Only when extras carried no URI does the platform's own media URI apply.
                    if (uri == null) {
                        uri = mediaDescription.getMediaUri();
                    }
                    mediaDescriptionCompat = new MediaDescriptionCompat(mediaId, title, subtitle, description, iconBitmap, iconUri, extras, uri);
                    // The platform object is not kept (its field is private): getMediaDescription()
                    // builds an equal one when asked.
                    return mediaDescriptionCompat;
                }
                return null;
            case 2:
                return new MediaMetadataCompat(parcel);
            case 3:
                // An int and then a float are read, in that order, as the two constructor
                // arguments; the writer must use the same order.
                return new RatingCompat(parcel.readInt(), parcel.readFloat());
            case 4:
                return MediaSessionCompat.QueueItem.CREATOR.createFromParcel(parcel);
            case 5:
                // The creator is looked up again on every call, as in each creator(...) branch
                // below, and a missing class or field throws instead of returning null.
                return creator("android.support.v4.media.session.MediaSessionCompat$ResultReceiverWrapper").createFromParcel(parcel);
            case 6:
                // The parcel holds the platform session token, read with a null loader (the
                // default one), and fromToken wraps it in the compat Token.
                return MediaSessionCompat.Token.fromToken(parcel.readParcelable(null));
            case 7:
                return new ParcelableVolumeInfo(parcel);
            case 8:
                return PlaybackStateCompat.CREATOR.createFromParcel(parcel);
            case 9:
                return ResultReceiver.CREATOR.createFromParcel(parcel);
            case 10:
                return ActivityResult.CREATOR.createFromParcel(parcel);
            case 11:
                // Reads the intent sender, an optional fill-in intent, then two ints; the sender
                // must be present, or checkNotNull throws.
                Intrinsics.checkNotNullParameter(parcel, "inParcel");
                Parcelable readParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                Intrinsics.checkNotNull(readParcelable);
                Intent fillInIntent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
                // The first int is the flags mask; the second, read inside the argument list
                // below, is the flag values, because setFlags takes values before mask.
                int flagsMask = parcel.readInt();
                return new IntentSenderRequest.Builder((IntentSender) readParcelable).setFillInIntent(fillInIntent).setFlags(parcel.readInt(), flagsMask).build();
            case 12:
                return creator("androidx.appcompat.widget.AppCompatSpinner$SavedState").createFromParcel(parcel);
            case 13:
                return creator("androidx.core.widget.NestedScrollView$SavedState").createFromParcel(parcel);
            case 14:
                return creator("androidx.fragment.app.BackStackState").createFromParcel(parcel);
            case 15:
                return creator("androidx.fragment.app.FragmentManager$LaunchedFragmentInfo").createFromParcel(parcel);
            case 16:
                return creator("androidx.fragment.app.FragmentManagerState").createFromParcel(parcel);
            case 17:
                return creator("androidx.fragment.app.FragmentState").createFromParcel(parcel);
            case 18:
                return LinearLayoutManager.SavedState.CREATOR.createFromParcel(parcel);
            case 19:
                return creator("androidx.recyclerview.widget.StaggeredGridLayoutManager$LazySpanLookup$FullSpanItem").createFromParcel(parcel);
            case 20:
                return StaggeredGridLayoutManager.SavedState.CREATOR.createFromParcel(parcel);
            case 21:
                return ParcelImpl.CREATOR.createFromParcel(parcel);
            case 22:
                return FlexboxLayoutManager.LayoutParams.CREATOR.createFromParcel(parcel);
            case 23:
                return creator("com.google.android.flexbox.FlexboxLayoutManager$SavedState").createFromParcel(parcel);
            case 24: {
                // Fields are read by id until the end of the object; unknown ids are skipped
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // A parcel without field 1 leaves this false, and one without field 2 leaves
                // binder null.
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The char cast keeps the low 16 bits of the header, which hold the field id;
                    // the reader helpers use the whole header to find the field's size.
                    char field = (char) header;
                    if (field == 1) {
                        flag = SafeParcelReader.readBoolean(parcel, header);
                    } else if (field != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        binder = SafeParcelReader.readIBinder(parcel, header);
                    }
                }
                // Throws if reading stopped anywhere but the object's end, so a field read that
                // overran or underran is reported instead of ignored.
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Ids 1 and 2 match the boolean and binder that a_2.writeToParcel writes.
                return new q6.a_2(flag, binder);
            }
            case 25: {
                // Same loop with three ids: 1 a boolean, 2 and 3 binders, passed in that order to
                // the constructor.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                IBinder secondBinder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        flag = SafeParcelReader.readBoolean(parcel, header);
                    } else if (field == 2) {
                        binder = SafeParcelReader.readIBinder(parcel, header);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        secondBinder = SafeParcelReader.readIBinder(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new d_2(flag, binder, secondBinder);
            }
            case 26: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Field 1 fills str and field 2 fills second; either stays null if absent.
                String second = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        str = SafeParcelReader.createString(parcel, header);
                    } else if (field != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        second = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new n0_2(str, second);
            }
            case 27: {
                // Only field 2 is read; every other id, 1 included, is skipped, so a parcel
                // without field 2 gives 0.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        intValue = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new a2_2(intValue);
            }
            case 28: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Fields 1 and 2 are ints and 3 is a string; the constructor takes the string
                // first, then field 1, then field 2.
                int secondInt = 0;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        intValue = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        secondInt = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        text = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new l2_2(text, intValue, secondInt);
            }
            default: {
                // Fields: 1 an int, 2 and 3 strings, 4 a nested object read through e2_2.CREATOR,
                // 5 a binder; each left at its default if absent.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String firstText = null;
                String secondText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        intValue = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        firstText = SafeParcelReader.createString(parcel, header);
                    } else if (field == 3) {
                        secondText = SafeParcelReader.createString(parcel, header);
                    } else if (field != 4) {
                        if (field != 5) {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            binder = SafeParcelReader.readIBinder(parcel, header);
                        }
                    } else {
                        nested = (e2_2) SafeParcelReader.createParcelable(parcel, header, e2_2.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new e2_2(intValue, firstText, secondText, nested, binder);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Callers fill the returned array with createFromParcel results, so a different element
        // type for a kind would make those stores throw ArrayStoreException; a negative size
        // throws NegativeArraySizeException from new.
        switch (this.kind) {
            case 0:
                return new MediaBrowserCompat.MediaItem[size];
            case 1:
                return new MediaDescriptionCompat[size];
            case 2:
                return new MediaMetadataCompat[size];
            case 3:
                return new RatingCompat[size];
            case 4:
                return new MediaSessionCompat.QueueItem[size];
            case 5:
                // Delegating keeps the element type the same as what the reflected creator builds.
                return creator("android.support.v4.media.session.MediaSessionCompat$ResultReceiverWrapper").newArray(size);
            case 6:
                return new MediaSessionCompat.Token[size];
            case 7:
                return new ParcelableVolumeInfo[size];
            case 8:
                return new PlaybackStateCompat[size];
            case 9:
                return new ResultReceiver[size];
            case 10:
                return new ActivityResult[size];
            case 11:
                return new IntentSenderRequest[size];
            case 12:
                return creator("androidx.appcompat.widget.AppCompatSpinner$SavedState").newArray(size);
            case 13:
                return creator("androidx.core.widget.NestedScrollView$SavedState").newArray(size);
            case 14:
                return creator("androidx.fragment.app.BackStackState").newArray(size);
            case 15:
                return creator("androidx.fragment.app.FragmentManager$LaunchedFragmentInfo").newArray(size);
            case 16:
                return creator("androidx.fragment.app.FragmentManagerState").newArray(size);
            case 17:
                return creator("androidx.fragment.app.FragmentState").newArray(size);
            case 18:
                return new LinearLayoutManager.SavedState[size];
            case 19:
                return creator("androidx.recyclerview.widget.StaggeredGridLayoutManager$LazySpanLookup$FullSpanItem").newArray(size);
            case 20:
                return new StaggeredGridLayoutManager.SavedState[size];
            case 21:
                return new ParcelImpl[size];
            case 22:
                return new FlexboxLayoutManager.LayoutParams[size];
            case 23:
                return creator("com.google.android.flexbox.FlexboxLayoutManager$SavedState").newArray(size);
            case 24:
                return new q6.a_2[size];
            case 25:
                return new d_2[size];
            case 26:
                return new n0_2[size];
            case 27:
                return new a2_2[size];
            case 28:
                return new l2_2[size];
            // Covers every kind outside 0 to 28, matching the default branch of createFromParcel.
            default:
                return new e2_2[size];
        }
    }

    /** The creator of a library class that is not public, found by name as Parcel finds one. */
    private static Parcelable.Creator<?> creator(String className) {
        try {
            // getField finds only public fields, so CREATOR must be public even when its class is
            // not; get(null) reads it as a static field.
            Field field = Class.forName(className).getField("CREATOR");
            // Lets the read go through when the declaring class itself is not accessible from
            // here.
            field.setAccessible(true);
            return (Parcelable.Creator<?>) field.get(null);
        } catch (ReflectiveOperationException e) {
            // A missing class, missing field or refused access becomes an unchecked exception
            // carrying the class name, because the Creator methods cannot declare checked ones.
            throw new IllegalStateException(className, e);
        }
    }
}
