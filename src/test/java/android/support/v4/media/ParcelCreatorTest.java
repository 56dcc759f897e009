package android.support.v4.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.content.IntentSender;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import u6.e2_2;
import u6.l2_2;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorTest {

    /** Writes the object as its writer does and reads it back through the merged creator. */
    private static Object roundTrip(Parcelable value, int kind) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Rewind so the creator reads from where the writer began.
        parcel.setDataPosition(0);
        Object read = new ParcelCreator(kind).createFromParcel(parcel);
        // Recycled only after createFromParcel has returned the object.
        parcel.recycle();
        return read;
    }

    @Test
    public void mediaDescriptionComesBackFromItsPlatformForm() {
        Bundle extras = new Bundle();
        extras.putString("genre", "night");
        MediaDescriptionCompat written = new MediaDescriptionCompat.Builder().setMediaId("pack-1").setTitle("Boa noite")
                .setMediaUri(Uri.parse("content://packs/1")).setExtras(extras).build();

        // The compat description is written and then recreated by the kind-1 creator. Every field,
        // extras included, must survive.
        MediaDescriptionCompat read = (MediaDescriptionCompat) roundTrip(written, 1);

        assertEquals("pack-1", read.getMediaId());
        assertEquals("Boa noite", read.getTitle().toString());
        assertEquals(Uri.parse("content://packs/1"), read.getMediaUri());
        assertEquals("night", read.getExtras().getString("genre"));
    }

    @Test
    public void mediaUriInExtrasWinsAndMarkerOnlyExtrasBecomeNull() {
        Bundle extras = new Bundle();
        // A media URI stored under this extras key is taken as the description's URI.
        extras.putParcelable("android.support.v4.media.description.MEDIA_URI", Uri.parse("content://packs/2"));
        // With the URI lifted out only this marker is left, so extras come back as null.
        extras.putBoolean("android.support.v4.media.description.NULL_BUNDLE_FLAG", true);
        MediaDescription platform = new MediaDescription.Builder().setMediaId("pack-2").setExtras(extras).build();

        MediaDescriptionCompat read = (MediaDescriptionCompat) roundTrip(platform, 1);

        assertEquals(Uri.parse("content://packs/2"), read.getMediaUri());
        assertNull(read.getExtras());
    }

    @Test
    public void intentSenderRequestKeepsItsFlagsApart() {
        Intent fillIn = new Intent("fill.in");
        IntentSender sender = new IntentSender(new Binder());
        // Values 1 and mask 3 differ, so swapping them would fail the asserts below.
        IntentSenderRequest written = new IntentSenderRequest.Builder(sender).setFillInIntent(fillIn).setFlags(1, 3).build();

        IntentSenderRequest read = (IntentSenderRequest) roundTrip(written, 11);

        assertEquals(sender, read.getIntentSender());
        assertEquals("fill.in", read.getFillInIntent().getAction());
        assertEquals(3, read.getFlagsMask());
        assertEquals(1, read.getFlagsValues());
    }

    @Test
    public void hiddenLibraryClassIsReachedThroughItsOwnCreator() {
        android.os.ResultReceiver receiver = new android.os.ResultReceiver(null);

        // A receiver with a null handler is written, then read back as the library wrapper type.
        Object read = roundTrip(receiver, 5);
        // newArray must use that same wrapper as its component type, at the requested length.
        Object[] array = new ParcelCreator(5).newArray(2);

        String wrapper = "android.support.v4.media.session.MediaSessionCompat$ResultReceiverWrapper";
        assertEquals(wrapper, read.getClass().getName());
        assertEquals(wrapper, array.getClass().getComponentType().getName());
        assertEquals(2, array.length);
    }

    @Test
    public void safeParcelSkipsAnUnknownFieldAndMapsTheRestById() {
        Parcel parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, 7);
        // The reader does not know field id 9 and must skip it by its size.
        SafeParcelWriter.writeString(parcel, 9, "unknown", false);
        SafeParcelWriter.writeString(parcel, 3, "text", false);
        // Id 2 comes after id 3, so fields are mapped by id, not by order.
        SafeParcelWriter.writeInt(parcel, 2, 8);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);

        l2_2 read = (l2_2) new ParcelCreator(28).createFromParcel(parcel);

        assertEquals("text", read.text);
        assertEquals(7, read.first);
        assertEquals(8, read.second);
        // The whole object, header included, is consumed.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
    }

    @Test
    public void errorParcelHoldsItsCauseAndIsTheDefaultKind() {
        e2_2 cause = new e2_2(1, "inner", "network", null, null);

        // The cause is written nested inside the outer error, and its own cause stays null.
        e2_2 read = (e2_2) roundTrip(new e2_2(3, "outer", "ads", cause, null), 29);

        assertEquals(3, read.code);
        assertEquals("outer", read.message);
        assertEquals("ads", read.domain);
        assertEquals(1, read.cause.code);
        assertEquals("inner", read.cause.message);
        assertEquals("network", read.cause.domain);
        assertNull(read.cause.cause);
    }
}
