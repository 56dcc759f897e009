/*
 * Handles clicks for a share bottom sheet and for the entries inside it, choosing its behavior
 * from the mode given at construction. Mode 0 inflates the sheet layout, finds its rate, share and
 * visit-store views, and shows the layout in a ShareBottomSheetDialog. Before showing it, mode 0
 * wires each of those views to a new listener of this class with mode 1, 2 or 3. Those modes pass
 * the clicked view's context to AppActions to open the store, rate the app or share it.
 */
package app.sticker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import da.Preconditions;
import h9.AppActions;
import views.ViewBinder;
import n8.ShareBottomSheetDialog;

import ok.i.figurinhasboanoite.R;

public final class BottomSheetClickListener implements View.OnClickListener {

    /**
     * 0 builds and shows the sheet, 1 opens the store, 2 rates the app, and 3 or any other value
     * shares it.
     */
    public final int mode;

    public BottomSheetClickListener(int mode) {
        this.mode = mode;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                View inflate = LayoutInflater.from(view.getContext()).inflate(R.layout.bottom_sheet_dialog, null, false);
                // missingId always holds the ID of the view looked up last, so if a lookup returns
                // null the exception names exactly that resource; each successful lookup advances
                // it to the next ID.
                int missingId = R.id.bottom_sheet_rate;
                LinearLayout rateLayout = (LinearLayout) ViewBinder.findChildViewById(inflate, R.id.bottom_sheet_rate);
                if (rateLayout != null) {
                    missingId = R.id.bottom_sheet_share;
                    LinearLayout shareLayout = (LinearLayout) ViewBinder.findChildViewById(inflate, R.id.bottom_sheet_share);
                    if (shareLayout != null) {
                        missingId = R.id.bottom_sheet_visit_store;
                        TextView visitStoreText = (TextView) ViewBinder.findChildViewById(inflate, R.id.bottom_sheet_visit_store);
                        if (visitStoreText != null) {
                            // The inflated root is cast to LinearLayout, so the sheet layout's
                            // root must be one or this cast throws.
                            LinearLayout rootLayout = (LinearLayout) inflate;
                            ShareBottomSheetDialog shareBottomSheetDialog = new ShareBottomSheetDialog(view.getContext());
                            shareBottomSheetDialog.setContentView(rootLayout);
                            visitStoreText.setOnClickListener(new BottomSheetClickListener(1));
                            rateLayout.setOnClickListener(new BottomSheetClickListener(2));
                            shareLayout.setOnClickListener(new BottomSheetClickListener(3));
                            shareBottomSheetDialog.show();
                            return;
                        }
                    }
                }
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1: {
                Context context = view.getContext();
                Preconditions.requireExpression(context, "it.context");
                AppActions.openStore(context);
                return;
            }
            case 2: {
                Context context = view.getContext();
                Preconditions.requireExpression(context, "it.context");
                AppActions.rateApp(context);
                return;
            }
            // Mode 3, and any mode value not matched above, lands here and shares the app.
            default: {
                Context context = view.getContext();
                Preconditions.requireExpression(context, "it.context");
                AppActions.shareApp(context);
                return;
            }
        }
    }
}
