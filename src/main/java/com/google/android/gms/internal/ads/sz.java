package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import ok.i.figurinhasboanoite.utils.BottomFadingRecyclerView;

/** The app's view binding for res/layout/activity_sticker_pack_details.xml (not Google code). */
public final class sz {
    public final LinearLayout a;
    public final FrameLayout b;
    public final TextView c;
    public final TextView d;
    public final ConstraintLayout e;
    public final View f;
    public final TextView g;
    public final TextView h;
    public final SimpleDraweeView i;
    public final BottomFadingRecyclerView j;
    public final ImageView k;
    public final ImageView l;
    public final TextView m;
    public final TextView o;

    public sz(LinearLayout root, FrameLayout adViewContainer, TextView addToWhatsappButton, TextView alreadyAddedText,
              TextView author, ConstraintLayout constraintLayout, View divider, TextView packName, TextView packSize,
              SimpleDraweeView expandedSticker, BottomFadingRecyclerView stickerList, ImageView animationIndicator,
              ImageView trayImage, TextView tvPremiumContent) {
        this.a = root;
        this.b = adViewContainer;
        this.o = addToWhatsappButton;
        this.c = alreadyAddedText;
        this.d = author;
        this.e = constraintLayout;
        this.f = divider;
        this.g = packName;
        this.h = packSize;
        this.i = expandedSticker;
        this.j = stickerList;
        this.k = animationIndicator;
        this.l = trayImage;
        this.m = tvPremiumContent;
    }
}
