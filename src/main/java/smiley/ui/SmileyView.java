/*
 * Holds the paint, rectangles, colors and face geometry used to draw a rating smiley. The
 * constructor sets up an antialiased, round-capped 30 dp stroke paint and reads the colors and
 * default rating from styled attributes, falling back to color resources and rating 2. eyePosition
 * maps each of the five smiley levels to eye coordinates around centerX, which starts at 0 and so
 * must be set before that call.
 */
package smiley.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;

import base.BaseUtils;

import common.CommonUtils;

import content.ColorResources;

import core.UnexpectedValueException;

import ok.i.figurinhasboanoite.R;

import rating.SmileyType;

import res.Styleables;

public final class SmileyView {
    public final Paint paint;
    public int viewWidth;
    public int viewHeight;
    public final RectF faceRect;
    public final RectF leftEyeRect;
    public final RectF rightEyeRect;
    public final RectF mouthRect;
    public final RectF tongueRect;
    public final RectF mouthClipRect;
    public final RectF tongueClipRect;
    public final float eyeRadius;
    public int faceColor;
    public int eyesColor;
    public int mouthColor;
    public int tongueColor;
    public int defaultRating;
    public int centerX;
    public int faceRadius;
    public int centerY;
    public int mouthY;

    public SmileyView(Context context, AttributeSet attributeSet) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(CommonUtils.dpToPx(30.0F));
        this.paint = paint;
        this.faceRect = new RectF();
        this.leftEyeRect = new RectF();
        this.rightEyeRect = new RectF();
        this.mouthRect = new RectF();
        this.tongueRect = new RectF();
        this.mouthClipRect = new RectF();
        this.tongueClipRect = new RectF();
        this.eyeRadius = CommonUtils.dpToPx(35.0F);
        TypedArray attributes = null;
        try {
            // Indices 0 to 4 of Styleables.SMILEY_VIEW hold rating, eyes, face, mouth and tongue;
            // the reads run in the order below, so an exception partway leaves every later field
            // at 0, e.g. a failure on mouthColor leaves mouthColor, tongueColor and defaultRating
            // all 0.
            attributes = context.obtainStyledAttributes(attributeSet, Styleables.SMILEY_VIEW);
            this.faceColor = attributes.getColor(2, ColorResources.getColor(context, R.color.faceColor));
            this.eyesColor = attributes.getColor(1, ColorResources.getColor(context, R.color.eyesColor));
            this.mouthColor = attributes.getColor(3, ColorResources.getColor(context, R.color.mouthColor));
            this.tongueColor = attributes.getColor(4, ColorResources.getColor(context, R.color.tongueColor));
            this.defaultRating = attributes.getInteger(0, 2);
        } catch (Exception exception) {
            Log.e("Smiley Rating", exception.getLocalizedMessage(), exception);
        } finally {
            // Recycled only when obtainStyledAttributes succeeded, since a failure there leaves
            // attributes null.
            if (attributes != null) {
                attributes.recycle();
            }
        }
    }

    /**
     * Eye y values are fixed dp amounts that ignore centerY, while the x values are symmetric
     * offsets from centerX; for VERY_SAD with centerX 500 the eyes sit at 500 ∓ dpToPxInt(90). Any
     * level other than the five known ones throws UnexpectedValueException.
     */
    public final EyePos eyePosition(SmileyType level) {
        EyePos position;
        if (BaseUtils.areEqual(level, SmileyLevel.VERY_SAD)) {
            position = new EyePos(this.centerX - CommonUtils.dpToPxInt(90), this.centerX + CommonUtils.dpToPxInt(90), CommonUtils.dpToPxInt(80));
        } else if (BaseUtils.areEqual(level, SmileyLevel.SAD)) {
            position = new EyePos(this.centerX - CommonUtils.dpToPxInt(80), this.centerX + CommonUtils.dpToPxInt(80), CommonUtils.dpToPxInt(80));
        } else if (BaseUtils.areEqual(level, NeutralSmileyLevel.NEUTRAL)) {
            position = new EyePos(this.centerX - CommonUtils.dpToPxInt(70), this.centerX + CommonUtils.dpToPxInt(70), CommonUtils.dpToPxInt(90));
        } else if (BaseUtils.areEqual(level, SmileyLevel.HAPPY)) {
            position = new EyePos(this.centerX - CommonUtils.dpToPxInt(75), this.centerX + CommonUtils.dpToPxInt(75), CommonUtils.dpToPxInt(82));
        } else {
            if (!BaseUtils.areEqual(level, SmileyLevel.VERY_HAPPY)) {
                throw new UnexpectedValueException((Object) null);
            }

            position = new EyePos(this.centerX - CommonUtils.dpToPxInt(82), this.centerX + CommonUtils.dpToPxInt(82), CommonUtils.dpToPxInt(72));
        }

        return position;
    }
}
