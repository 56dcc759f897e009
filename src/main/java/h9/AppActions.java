package h9;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import ok.i.figurinhasboanoite.R;

/** Store, rating and sharing actions of the list screen and its bottom sheet. */
public final class AppActions {
    private AppActions() {
    }

    /** Opens the publisher's page ("more apps") in the Play Store. */
    public static void openStore(Context context) {
        // The market link opens the Play Store app; open falls back to the web page when nothing
        // handles it.
        open(context, "market://search?q=pub:" + context.getString(R.string.app_name),
                "https://play.google.com/store/search?q=pub:" + context.getString(R.string.app_name));
    }

    /** Opens this app's Play Store page to rate it. */
    public static void rateApp(Context context) {
        String packageName = context.getPackageName();
        open(context, "market://details?id=" + packageName, "https://play.google.com/store/apps/details?id=" + packageName);
    }

    /** Shares the app's Play Store link. */
    public static void shareApp(Context context) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        // share_text takes the package name as its format argument.
        send.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_text, context.getPackageName()));
        Intent chooser = Intent.createChooser(send, context.getString(R.string.share));
        // NEW_TASK lets this start from a context that is not an activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    private static void open(Context context, String marketUri, String webUri) {
        // Both intents carry NEW_TASK, so a context that is not an activity works.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The web fallback has no catch; with no handler for it either,
            // ActivityNotFoundException reaches the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
