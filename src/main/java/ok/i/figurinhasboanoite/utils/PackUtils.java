package ok.i.figurinhasboanoite.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.net.Uri;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import ok.i.figurinhasboanoite.R;

/** Reads pack files and holds the rewarded ad that unlocks adding a premium pack. */
public final class PackUtils {
    /** The loaded rewarded ad that unlocks adding a premium pack, or null. */
    public static RewardedAd rewardedAd;

    /** Loads the next rewarded ad into rewardedAd. */
    public static void loadRewardedAd(Activity activity) {
        // The result arrives later through the callback; until then rewardedAd keeps what it held.
        // A failed load clears it, so an earlier ad is not kept after a failed reload.
        RewardedAd.load(activity, activity.getString(R.string.admob_rewarded), new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        rewardedAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        rewardedAd = null;
                    }
                });
    }

    /** Reads the bytes of one pack file through the sticker content provider. */
    public static byte[] readStickerAsset(String identifier, String fileName, ContentResolver contentResolver) throws IOException {
        Uri uri = new Uri.Builder().scheme("content").authority("ok.i.figurinhasboanoite.stickercontentprovider")
                .appendPath("stickers_asset").appendPath(identifier).appendPath(fileName).build();
        // try-with-resources closes the stream on every path, even when reading throws. A null
        // stream is allowed here and turned into an IOException.
        try (InputStream input = contentResolver.openInputStream(uri)) {
            if (input == null) {
                throw new IOException("cannot read sticker asset: " + identifier + "/" + fileName);
            }
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            // The whole file is held in memory; read returns -1 only at end of stream.
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            return output.toByteArray();
        }
    }
}
