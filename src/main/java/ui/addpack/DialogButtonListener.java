/*
 * Handles clicks on the not-added dialog's buttons, with behaviour chosen by the action code given
 * at construction. Action 0 only dismisses the dialog. Any other action works only while the
 * dialog is attached to a host activity. It asks the package manager whether each of two fixed
 * packages is installed and enabled, picks a store page from the answers, and opens it in the
 * store app. It shows a toast when no activity can handle that intent.
 */
package ui.addpack;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import media.errors.FragmentHost;
import media.errors.HostActivity;

import compat.ContextHelper;

import checks.Preconditions;

import ok.i.figurinhasboanoite.R;
import ok.i.figurinhasboanoite.ui.add_pack.AddStickerPackActivity;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects dismissal, and every other value selects the store-page path.
     */
    public final int buttonAction;
    public final AddStickerPackActivity.StickerPackNotAddedDialog fragment;

    public DialogButtonListener(AddStickerPackActivity.StickerPackNotAddedDialog dialog, int action) {
        this.buttonAction = action;
        this.fragment = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PackageManager packageManager;
        int action = this.buttonAction;
        AddStickerPackActivity.StickerPackNotAddedDialog dialog = this.fragment;
        switch (action) {
            case 0:
                int initCancel = AddStickerPackActivity.StickerPackNotAddedDialog.CLINIT_TRIGGER;
                Preconditions.checkNotNullParameter(dialog, "this$0");
                // Closes the dialog and returns without touching the package manager.
                dialog.dismissInternal(false, false);
                return;
            default:
                int initOpen = AddStickerPackActivity.StickerPackNotAddedDialog.CLINIT_TRIGGER;
                Preconditions.checkNotNullParameter(dialog, "this$0");
                FragmentHost host = dialog.host;
                HostActivity noActivity = null;
                // A detached dialog, or a host without an activity, falls to the else branch and
                // nothing happens.
                if ((host == null ? null : (HostActivity) host.activity) != null) {
                    Context context = dialog.getContext();
                    if (context != null) {
                        // A null context leaves packageManager null, so both packages then count
                        // as not enabled.
                        packageManager = context.getPackageManager();
                    } else {
                        packageManager = null;
                    }
                    boolean whatsAppEnabled;
                    boolean businessEnabled = false;
                    if (packageManager != null) {
                        // Stays false when the package is missing, because NameNotFoundException
                        // is caught and ignored, and also when the package is present but
                        // disabled.
                        boolean enabled = false;
                        try {
                            ApplicationInfo applicationInfo = null;
                            // API 33 and later use the getApplicationInfo overload that takes
                            // flags from ApplicationInfoFlags.
                            if (Build.VERSION.SDK_INT >= 33) {
                                applicationInfo = packageManager.getApplicationInfo("com.whatsapp", PackageManager.ApplicationInfoFlags.of(0L));
                                Preconditions.checkNotNull(applicationInfo);
                            } else {
                                applicationInfo = packageManager.getApplicationInfo("com.whatsapp", 0);
                                Preconditions.checkNotNullExpressionValue(applicationInfo, "{\n                    //…e!!, 0)\n                }");
                            }
                            enabled = applicationInfo.enabled;
                        } catch (PackageManager.NameNotFoundException ignored) {
                        }
                        if (enabled) {
                            whatsAppEnabled = true;
                        } else {
                            whatsAppEnabled = false;
                        }
                    } else {
                        whatsAppEnabled = false;
                    }
                    // The same lookup for the second package, and its result goes into
                    // businessEnabled, which starts false.
                    if (packageManager != null) {
                        boolean enabled = false;
                        try {
                            ApplicationInfo applicationInfo2 = null;
                            if (Build.VERSION.SDK_INT >= 33) {
                                applicationInfo2 = packageManager.getApplicationInfo("com.whatsapp.w4b", PackageManager.ApplicationInfoFlags.of(0L));
                                Preconditions.checkNotNull(applicationInfo2);
                            } else {
                                applicationInfo2 = packageManager.getApplicationInfo("com.whatsapp.w4b", 0);
                                Preconditions.checkNotNullExpressionValue(applicationInfo2, "{\n                    //…e!!, 0)\n                }");
                            }
                            enabled = applicationInfo2.enabled;
                        } catch (PackageManager.NameNotFoundException ignored) {
                        }
                        if (enabled) {
                            businessEnabled = true;
                        }
                    }
                    // Picks the Play Store page matching the installed WhatsApp variants.
                    String url;
                    // For example, if only the second package is enabled, whatsAppEnabled is false
                    // and businessEnabled is true, so the third URL is used. If neither is
                    // enabled, the method returns without opening anything.
                    if (whatsAppEnabled && businessEnabled) {
                        url = "https://play.google.com/store/apps/developer?id=WhatsApp+LLC";
                    } else if (whatsAppEnabled) {
                        url = "http://play.google.com/store/apps/details?id=com.whatsapp";
                    } else if (businessEnabled) {
                        url = "http://play.google.com/store/apps/details?id=com.whatsapp.w4b";
                    } else {
                        return;
                    }
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    // Restricts the VIEW intent to the store app, so if that app is not installed,
                    // startActivity throws ActivityNotFoundException, which is handled below.
                    intent.setPackage("com.android.vending");
                    try {
                        FragmentHost attachedHost = dialog.host;
                        // The host is read again. If the dialog was detached in the meantime, this
                        // IllegalStateException is not caught here and propagates out of onClick.
                        if (attachedHost == null) {
                            throw new IllegalStateException("Fragment " + dialog + " not attached to Activity");
                        }
                        Object lock = ContextHelper.LOCK;
                        attachedHost.context.startActivity(intent, null);
                        return;
                    } catch (ActivityNotFoundException e) {
                        FragmentHost attachedHost = dialog.host;
                        // Duration 1 is Toast.LENGTH_LONG, and the host activity serves as the
                        // toast's context.
                        Toast.makeText(attachedHost != null ? (HostActivity) attachedHost.activity : noActivity, (int) R.string.cannot_find_play_store, 1).show();
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
