package packs;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import model.StickerPack;

/**
 * Hands the packs on to the list once it is known which of them WhatsApp already has, asking
 * WhatsApp's sticker whitelist provider of each installed WhatsApp variant.
 */
public final class PackListAdapter {
    public static final String CONSUMER_PACKAGE = "com.whatsapp";
    public static final String BUSINESS_PACKAGE = "com.whatsapp.w4b";
    public static final String AUTHORITY = "ok.i.figurinhasboanoite.stickercontentprovider";

    public final Context context;
    public final LifecycleOwner owner;
    public final List<StickerPack> packs;
    /** Identifiers of the packs that WhatsApp already has, filled by checkAdded. */
    public final List<String> addedIdentifiers = new ArrayList<>();

    public PackListAdapter(Context context, LifecycleOwner owner, List<StickerPack> packs) {
        this.context = context;
        this.owner = owner;
        this.packs = packs;
    }

    /** Asks WhatsApp about every pack (blocking: call it off the main thread). */
    public final List<String> checkAdded() {
        // Cleared first so the result holds only this run. The same list object is returned, not a
        // copy, so the next call changes what earlier callers hold.
        addedIdentifiers.clear();
        // Loops over a snapshot, so changes to packs during the slow provider queries do not
        // affect the loop. Packs without an identifier are never counted as added.
        for (StickerPack pack : new ArrayList<>(packs)) {
            if (pack.identifier != null && isWhitelisted(context, pack.identifier)) {
                addedIdentifiers.add(pack.identifier);
            }
        }
        return addedIdentifiers;
    }

    /** A pack counts as added when every installed WhatsApp variant has it; false when none is installed. */
    public static boolean isWhitelisted(Context context, String identifier) {
        boolean consumerInstalled = isInstalled(context, CONSUMER_PACKAGE);
        boolean businessInstalled = isInstalled(context, BUSINESS_PACKAGE);
        if (!consumerInstalled && !businessInstalled) {
            return false;
        }
        // Example: with only com.whatsapp installed and holding the pack, this gives true. With
        // both installed and only the consumer app holding it, this gives false.
        return (!consumerInstalled || isWhitelistedBy(context, CONSUMER_PACKAGE, identifier))
                && (!businessInstalled || isWhitelistedBy(context, BUSINESS_PACKAGE, identifier));
    }

    public static boolean isInstalled(Context context, String packageName) {
        try {
            // A disabled WhatsApp counts as not installed.
            return context.getPackageManager().getApplicationInfo(packageName, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static boolean isWhitelistedBy(Context context, String packageName, String identifier) {
        String providerAuthority = packageName + ".provider.sticker_whitelist_check";
        // Authority example: com.whatsapp.provider.sticker_whitelist_check. Without such a
        // provider the pack counts as not added.
        ProviderInfo provider = context.getPackageManager().resolveContentProvider(providerAuthority, PackageManager.GET_META_DATA);
        if (provider == null) {
            return false;
        }
        Uri uri = new Uri.Builder().scheme("content").authority(providerAuthority).appendPath("is_whitelisted")
                .appendQueryParameter("authority", AUTHORITY).appendQueryParameter("identifier", identifier).build();
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            // False on a null or empty cursor. A cursor without a result column throws
            // IllegalArgumentException.
            return cursor != null && cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndexOrThrow("result")) == 1;
        }
    }
}
