/*
 * Parses assets/contents.json into StickerPack objects on first use and answers three query URI
 * shapes and one file URI shape through a UriMatcher that onCreate fills. query builds
 * MatrixCursors from the cached list. openAssetFile checks that the requested file belongs to the
 * named pack before it opens the file from the asset folder named after that pack. getType reports
 * a MIME type for each shape. The pack list is the only shared state: it is built once under the
 * provider's lock and reused by every later call, and insert, delete and update are refused.
 */
package ok.i.figurinhasboanoite;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import model.Sticker;
import model.StickerPack;

/**
 * Serves the packs of assets/contents.json to the app and to WhatsApp: the metadata of all packs
 * or of one pack, the stickers of a pack, and each pack file as stickers_asset/identifier/file.
 */
public class StickerContentProvider extends ContentProvider {
    /**
     * Matches the authority string that AddStickerPackActivity puts in its WhatsApp intent.
     */
    public static final String AUTHORITY = "ok.i.figurinhasboanoite.stickercontentprovider";
    public static final String METADATA = "metadata";
    public static final String STICKERS = "stickers";
    public static final String STICKERS_ASSET = "stickers_asset";

    // Column names of WhatsApp's sticker provider contract; the premium column is the app's own.
    public static final String STICKER_PACK_IDENTIFIER_IN_QUERY = "sticker_pack_identifier";
    public static final String STICKER_PACK_NAME_IN_QUERY = "sticker_pack_name";
    public static final String STICKER_PACK_PUBLISHER_IN_QUERY = "sticker_pack_publisher";
    public static final String STICKER_PACK_ICON_IN_QUERY = "sticker_pack_icon";
    public static final String ANDROID_APP_DOWNLOAD_LINK_IN_QUERY = "android_play_store_link";
    public static final String IOS_APP_DOWNLOAD_LINK_IN_QUERY = "ios_app_download_link";
    public static final String PUBLISHER_EMAIL = "sticker_pack_publisher_email";
    public static final String PUBLISHER_WEBSITE = "sticker_pack_publisher_website";
    public static final String PRIVACY_POLICY_WEBSITE = "sticker_pack_privacy_policy";
    public static final String LICENSE_AGREEMENT_WEBSITE = "sticker_pack_license_agreement";
    public static final String IMAGE_DATA_VERSION = "image_data_version";
    public static final String AVOID_CACHE = "whatsapp_will_not_cache_stickers";
    public static final String ANIMATED_STICKER_PACK = "animated_sticker_pack";
    public static final String PREMIUM = "premium";
    public static final String STICKER_FILE_NAME_IN_QUERY = "sticker_file_name";
    public static final String STICKER_FILE_EMOJI_IN_QUERY = "sticker_emoji";

    private static final String CONTENT_FILE_NAME = "contents.json";
    /**
     * Codes the matcher returns. NO_MATCH (-1) falls to the default branches.
     */
    private static final int METADATA_CODE = 1;
    private static final int METADATA_CODE_FOR_SINGLE_PACK = 2;
    private static final int STICKERS_CODE = 3;
    private static final int STICKERS_ASSET_CODE = 4;

    /**
     * Empty until onCreate registers the patterns; before that every match gives NO_MATCH.
     */
    private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    /**
     * Null until the first getStickerPacks call, then the parsed list for the provider's lifetime.
     */
    private List<StickerPack> stickerPacks;

    @Override
    public boolean onCreate() {
        matcher.addURI(AUTHORITY, METADATA, METADATA_CODE);
        // '*' matches exactly one segment, so metadata/abc gives code 2 while metadata/a/b matches
        // nothing.
        matcher.addURI(AUTHORITY, METADATA + "/*", METADATA_CODE_FOR_SINGLE_PACK);
        matcher.addURI(AUTHORITY, STICKERS + "/*", STICKERS_CODE);
        // Two wildcards, the pack identifier and then the file name, read back as path segments 1
        // and 2 in openAssetFile.
        matcher.addURI(AUTHORITY, STICKERS_ASSET + "/*/*", STICKERS_ASSET_CODE);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        switch (matcher.match(uri)) {
            case METADATA_CODE:
                return getPacksCursor(getStickerPacks());
            case METADATA_CODE_FOR_SINGLE_PACK:
                // An unknown identifier gives an empty cursor with the same columns rather than an
                // error.
                StickerPack pack = findPack(uri.getLastPathSegment());
                return getPacksCursor(pack == null ? new ArrayList<>() : List.of(pack));
            case STICKERS_CODE:
                // findPack may return null; getStickersCursor turns that into an empty cursor.
                return getStickersCursor(findPack(uri.getLastPathSegment()));
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        List<String> segments = uri.getPathSegments();
        if (matcher.match(uri) == STICKERS_ASSET_CODE) {
            // Segment 0 is stickers_asset. The matcher has already ensured there are exactly three
            // segments.
            String identifier = segments.get(1);
            String fileName = segments.get(2);
            StickerPack pack = findPack(identifier);
            // Only the pack's tray image or one of its listed sticker files is served. Any other
            // name, even one in the same folder, falls through to FileNotFoundException.
            if (pack != null && isPackFile(pack, fileName)) {
                try {
                    // Assets live at identifier/fileName. openFd needs the asset to be stored
                    // uncompressed, or it throws IOException, which is reported as
                    // FileNotFoundException.
                    return getContext().getAssets().openFd(identifier + "/" + fileName);
                } catch (IOException e) {
                    throw new FileNotFoundException("Could not open " + uri + ": " + e.getMessage());
                }
            }
        }
        throw new FileNotFoundException("Unknown URI: " + uri);
    }

    @Override
    public String getType(Uri uri) {
        switch (matcher.match(uri)) {
            case METADATA_CODE:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + METADATA;
            case METADATA_CODE_FOR_SINGLE_PACK:
                return "vnd.android.cursor.item/vnd." + AUTHORITY + "." + METADATA;
            case STICKERS_CODE:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + STICKERS;
            case STICKERS_ASSET_CODE:
                // Chooses by extension: sticker_1.png gives image/png, and any other name, such as
                // sticker_1.webp, gives image/webp.
                return uri.getLastPathSegment().endsWith(".png") ? "image/png" : "image/webp";
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }

    /**
     * Exact, case-sensitive name comparison. The tray file is checked before the stickers.
     */
    private static boolean isPackFile(StickerPack pack, String fileName) {
        if (fileName.equals(pack.trayImageFile)) {
            return true;
        }
        for (Sticker sticker : pack.stickers) {
            if (fileName.equals(sticker.imageFileName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A linear scan that returns the first match, so a duplicate identifier in contents.json hides
     * the later packs that share it. A null identifier matches nothing.
     */
    private StickerPack findPack(String identifier) {
        for (StickerPack pack : getStickerPacks()) {
            if (pack.identifier.equals(identifier)) {
                return pack;
            }
        }
        return null;
    }

    /** Reads contents.json on first use. */
    private synchronized List<StickerPack> getStickerPacks() {
        // synchronized makes concurrent first calls parse only once. stickerPacks is assigned only
        // after a full successful parse, so a failure leaves it null and the next call tries
        // again.
        if (stickerPacks == null) {
            try (InputStream input = getContext().getAssets().open(CONTENT_FILE_NAME)) {
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                // The whole asset is collected in 8 KB chunks before decoding, so a UTF-8
                // character split across two reads still decodes correctly.
                byte[] buffer = new byte[8192];
                int read;
                while ((read = input.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                stickerPacks = parsePacks(new JSONObject(output.toString("UTF-8")));
            } catch (IOException | JSONException e) {
                // A read or parse error becomes an unchecked exception that reaches whoever called
                // query or openAssetFile.
                throw new IllegalStateException(CONTENT_FILE_NAME + " file has some issues: " + e.getMessage(), e);
            }
        }
        return stickerPacks;
    }

    private static List<StickerPack> parsePacks(JSONObject contents) throws JSONException {
        // Missing top-level links read as empty text, and one value is shared by every pack.
        String androidPlayStoreLink = contents.optString("android_play_store_link");
        String iosAppStoreLink = contents.optString("ios_app_store_link");
        // get* calls throw on a missing required key, which fails the whole load. opt* calls fall
        // back to defaults instead: image_data_version to "1" and the booleans to false.
        JSONArray packsJson = contents.getJSONArray("sticker_packs");
        List<StickerPack> packs = new ArrayList<>();
        for (int i = 0; i < packsJson.length(); i++) {
            JSONObject json = packsJson.getJSONObject(i);
            StickerPack pack = new StickerPack(json.getString("identifier"), json.getString("name"),
                    json.getString("publisher"), json.getString("tray_image_file"),
                    json.optString("publisher_email"), json.optString("publisher_website"),
                    json.optString("privacy_policy_website"), json.optString("license_agreement_website"),
                    json.optString("image_data_version", "1"), json.optBoolean("avoid_cache"),
                    json.optBoolean("animated_sticker_pack"), json.optBoolean("premium"), 0);
            pack.androidPlayStoreLink = androidPlayStoreLink;
            pack.iosAppStoreLink = iosAppStoreLink;
            // Stickers keep their order from the file, which becomes the row order of the stickers
            // cursor.
            pack.stickers = new ArrayList<>();
            JSONArray stickersJson = json.getJSONArray("stickers");
            for (int j = 0; j < stickersJson.length(); j++) {
                JSONObject stickerJson = stickersJson.getJSONObject(j);
                JSONArray emojisJson = stickerJson.getJSONArray("emojis");
                List<String> emojis = new ArrayList<>();
                for (int k = 0; k < emojisJson.length(); k++) {
                    emojis.add(emojisJson.getString(k));
                }
                pack.stickers.add(new Sticker(stickerJson.getString("image_file"), emojis));
            }
            packs.add(pack);
        }
        return packs;
    }

    private static Cursor getPacksCursor(List<StickerPack> packs) {
        // Column order here must match the value order in addRow below. The three booleans go out
        // as the integers 1 or 0.
        MatrixCursor cursor = new MatrixCursor(new String[]{
                STICKER_PACK_IDENTIFIER_IN_QUERY, STICKER_PACK_NAME_IN_QUERY, STICKER_PACK_PUBLISHER_IN_QUERY,
                STICKER_PACK_ICON_IN_QUERY, ANDROID_APP_DOWNLOAD_LINK_IN_QUERY, IOS_APP_DOWNLOAD_LINK_IN_QUERY,
                PUBLISHER_EMAIL, PUBLISHER_WEBSITE, PRIVACY_POLICY_WEBSITE, LICENSE_AGREEMENT_WEBSITE,
                IMAGE_DATA_VERSION, AVOID_CACHE, ANIMATED_STICKER_PACK, PREMIUM});
        for (StickerPack pack : packs) {
            cursor.addRow(new Object[]{pack.identifier, pack.name, pack.publisher, pack.trayImageFile,
                    pack.androidPlayStoreLink, pack.iosAppStoreLink, pack.publisherEmail, pack.publisherWebsite,
                    pack.privacyPolicyWebsite, pack.licenseAgreementWebsite, pack.imageDataVersion,
                    pack.avoidCache ? 1 : 0, pack.animatedStickerPack ? 1 : 0, pack.premium ? 1 : 0});
        }
        return cursor;
    }

    /** Emojis go out comma-separated in one column; an unknown pack gives an empty cursor. */
    private static Cursor getStickersCursor(StickerPack pack) {
        MatrixCursor cursor = new MatrixCursor(new String[]{STICKER_FILE_NAME_IN_QUERY, STICKER_FILE_EMOJI_IN_QUERY});
        if (pack != null) {
            for (Sticker sticker : pack.stickers) {
                // Example: emojis [a, b] become the single string "a,b"; an empty list gives an
                // empty string.
                cursor.addRow(new Object[]{sticker.imageFileName, TextUtils.join(",", sticker.emojis)});
            }
        }
        return cursor;
    }
}
