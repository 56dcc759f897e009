package com.google.android.gms.internal.ads;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The app's view binding for res/layout/sticker_packs_list_item.xml (not Google code). */
public final class qu {
    public final CardView s;
    public final TextView t;
    public final ImageView u;
    public final ImageView v;
    public final TextView w;
    public final ConstraintLayout x;
    public final TextView z;
    public final TextView y;
    public final LinearLayout A;
    public final CardView B;
    public final LinearLayout cardContainer;

    public qu(CardView root, TextView addButtonOnList, ImageView ivPremium, ImageView animationIndicator,
              TextView fileSize, ConstraintLayout info, TextView publisher, TextView title, LinearLayout imageList,
              CardView card) {
        this.s = root;
        this.t = addButtonOnList;
        this.u = ivPremium;
        this.v = animationIndicator;
        this.w = fileSize;
        this.x = info;
        this.z = publisher;
        this.y = title;
        this.A = imageList;
        this.B = card;
        this.cardContainer = imageList;
    }
}
