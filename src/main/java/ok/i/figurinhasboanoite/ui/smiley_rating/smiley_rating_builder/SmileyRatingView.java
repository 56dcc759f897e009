/*
 * Draws a face as the lower half of a wide oval, with two eyes and a mouth whose shape follows an
 * integer index. The index lives in the SmileyPaints state held by the SmileyDrawer. onMeasure
 * derives every mouth rectangle from the measured size and places the eyes at once for the current
 * index. setSmiley stores a new index and animates the eyes to their new spots over 220 ms. onDraw
 * reads the same state on every frame. All three methods map the index the same way: 0 frown, 1
 * neutral, 2 curve, 3 smile, 4 laugh, and any other value neutral, so these switches must stay in
 * step.
 */
package ok.i.figurinhasboanoite.ui.smiley_rating.smiley_rating_builder;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import updates.InvalidateAction;

import animation.SmileyAnimator;

import dimens.DimensionUtils;

import util.Preconditions;

import face.SmileyShape;
import face.SmileyCurveShape;
import face.SmileyPoint;
import face.SmileyPaints;
import face.ValueUpdateListener;

import render.SmileyDrawer;

import updates.AnimationUpdateListener;

import shape.Smiley;

public final class SmileyRatingView extends View {
    /**
     * Holds the shared face state and the eye animator; both are cast to their concrete types
     * wherever they are used.
     */
    public final SmileyDrawer drawer;

    public SmileyRatingView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.drawer = new SmileyDrawer(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        SmileyDrawer drawer = this.drawer;
        SmileyPaints face = (SmileyPaints) drawer.state;
        // Colour and style are reset at the start of each draw, because the laugh branch leaves
        // the shared paint in FILL style.
        face.paint.setColor(face.faceColor);
        face.paint.setAntiAlias(true);
        face.paint.setStyle(Paint.Style.FILL);
        // faceRect runs from -height to +height vertically, so its centre lies on the top edge.
        // The arc from 0 to 180 degrees with useCenter filled is the lower half of the oval,
        // covering the view from top to bottom. It reaches 120 dp past each side.
        canvas.drawArc(face.faceRect, 0.0f, 180.0f, true, face.paint);
        face.paint.setColor(face.eyeColor);
        face.paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(face.leftEyeX, face.eyeY, face.eyeRadius, face.paint);
        canvas.drawCircle(face.rightEyeX, face.eyeY, face.eyeRadius, face.paint);
        int smileyIndex = face.smileyIndex;
        SmileyShape laughShape = SmileyShape.LAUGH;
        SmileyShape smileShape = SmileyShape.SMILE;
        SmileyCurveShape smileyCurveShape = SmileyCurveShape.INSTANCE;
        SmileyShape neutralShape = SmileyShape.NEUTRAL;
        SmileyShape frownShape = SmileyShape.FROWN;
        Smiley smiley = frownShape;
        // Index 0 keeps the frown default; index 1 and any index above 4 fall through to neutral.
        if (smileyIndex != 0) {
            if (smileyIndex != 1) {
                if (smileyIndex == 2) {
                    smiley = smileyCurveShape;
                } else if (smileyIndex == 3) {
                    smiley = smileShape;
                } else if (smileyIndex == 4) {
                    smiley = laughShape;
                } else {
                    smiley = neutralShape;
                }
            } else {
                smiley = neutralShape;
            }
        }
        face.paint.setColor(face.mouthColor);
        face.paint.setStyle(Paint.Style.STROKE);
        if (Preconditions.areEqual(smiley, frownShape)) {
            // A sweep of -180 draws the upper half of frownRect, an arch that reads as a frown.
            canvas.drawArc(face.frownRect, 0.0f, -180.0f, false, face.paint);
        } else if (Preconditions.areEqual(smiley, neutralShape)) {
            // lineRect has equal top and bottom (height - 110 dp), so this draws a flat mouth 240
            // dp wide.
            canvas.drawLine(face.lineRect.left, face.lineRect.top, face.lineRect.right, face.lineRect.bottom, face.paint);
        } else if (Preconditions.areEqual(smiley, smileyCurveShape) ? true : Preconditions.areEqual(smiley, smileShape)) {
            // The curve shape uses the smaller slightSmileRect (220 dp wide), and the smile uses
            // smileRect (260 dp wide).
            RectF rectF = smiley instanceof SmileyCurveShape ? face.slightSmileRect : face.smileRect;
            canvas.drawArc(rectF, 0.0f, 180.0f, false, face.paint);
        } else if (Preconditions.areEqual(smiley, laughShape)) {
            // The mouth is a filled half-disc. The tongue is then drawn with the paint still in
            // FILL style, so without the centre its arc fills the region between the arc and its
            // chord.
            face.paint.setStyle(Paint.Style.FILL);
            face.paint.setColor(face.mouthColor);
            canvas.drawArc(face.laughRect, 0.0f, 180.0f, true, face.paint);
            face.paint.setColor(face.tongueColor);
            canvas.drawArc(face.tongueRect, 0.0f, 180.0f, false, face.paint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        SmileyDrawer drawer = this.drawer;
        SmileyPaints face = (SmileyPaints) drawer.state;
        face.width = width;
        face.height = height;
        face.centerX = width / 2;
        int centerY = height / 2;
        // 120 dp is rounded to whole pixels, then used as a float for the face overhang on each
        // side.
        float leftOffset = DimensionUtils.toPxInt(120);
        float faceHeight = face.height;
        face.faceRect.set(-leftOffset, -faceHeight, face.width + leftOffset, faceHeight);
        // Each mouth rectangle is centred on centerX and measured up from the bottom edge. For
        // example, frownRect spans centerX ± 90 dp and from height - 180 dp to height - 20 dp.
        face.frownRect.set(face.centerX - DimensionUtils.toPx(90), face.height - DimensionUtils.toPx(180), face.centerX + DimensionUtils.toPx(90), face.height - DimensionUtils.toPx(20));
        face.lineRect.set(face.centerX - DimensionUtils.toPx(120), face.height - DimensionUtils.toPx(110), face.centerX + DimensionUtils.toPx(120), face.height - DimensionUtils.toPx(110));
        face.slightSmileRect.set(face.centerX - DimensionUtils.toPx(110), face.height - DimensionUtils.toPx(250), face.centerX + DimensionUtils.toPx(110), face.height - DimensionUtils.toPx(70));
        face.smileRect.set(face.centerX - DimensionUtils.toPx(130), face.height - DimensionUtils.toPx(330), face.centerX + DimensionUtils.toPx(130), face.height - DimensionUtils.toPx(70));
        face.laughRect.set(face.centerX - DimensionUtils.toPx(132), face.height - DimensionUtils.toPx(330), face.centerX + DimensionUtils.toPx(132), face.height - DimensionUtils.toPx(50));
        face.tongueRect.set(face.centerX - DimensionUtils.toPx(70), face.height - DimensionUtils.toPx(220), face.centerX + DimensionUtils.toPx(70), face.height - DimensionUtils.toPx(75));
        int smileyIndex = face.smileyIndex;
        SmileyShape laughShape = SmileyShape.LAUGH;
        SmileyShape smileShape = SmileyShape.SMILE;
        SmileyCurveShape smileyCurveShape = SmileyCurveShape.INSTANCE;
        SmileyShape neutralShape = SmileyShape.NEUTRAL;
        SmileyShape frownShape = SmileyShape.FROWN;
        Smiley point = frownShape;
        if (smileyIndex != 0) {
            if (smileyIndex != 1) {
                if (smileyIndex == 2) {
                    point = smileyCurveShape;
                } else if (smileyIndex == 3) {
                    point = smileShape;
                } else if (smileyIndex == 4) {
                    point = laughShape;
                } else {
                    point = neutralShape;
                }
            } else {
                point = neutralShape;
            }
        }
        // On measure, the eyes jump straight to the positions for the current shape with no
        // animation.
        SmileyPoint initialPoint = face.eyesFor(point);
        face.leftEyeX = initialPoint.leftEyeX;
        face.rightEyeX = initialPoint.rightEyeX;
        face.eyeY = initialPoint.eyeY;
        ((SmileyAnimator) drawer.animator).update(null);
    }

    /**
     * The float index is truncated by the cast; for example, 3.7 becomes 3 (smile). The new index
     * is stored in drawer.state, but the target shape is picked from the index in the animator's
     * paints.
     */
    public final void setSmiley(float emojiIndex) {
        // Only the vertical-eye listener receives this invalidate action; the left and right
        // listeners get selectors 0 and 1 and the animator.
        InvalidateAction onInvalidate = new InvalidateAction(this);
        SmileyDrawer drawer = this.drawer;
        ((SmileyPaints) drawer.state).smileyIndex = (int) emojiIndex;
        SmileyAnimator animator = (SmileyAnimator) drawer.animator;
        SmileyPaints currentState = (SmileyPaints) animator.paints;
        int smileyIndex = currentState.smileyIndex;
        SmileyShape laughShape = SmileyShape.LAUGH;
        SmileyShape smileShape = SmileyShape.SMILE;
        SmileyCurveShape smileyCurveShape = SmileyCurveShape.INSTANCE;
        SmileyShape neutralShape = SmileyShape.NEUTRAL;
        SmileyShape frownShape = SmileyShape.FROWN;
        Smiley target = frownShape;
        if (smileyIndex != 0) {
            if (smileyIndex != 1) {
                if (smileyIndex == 2) {
                    target = smileyCurveShape;
                } else if (smileyIndex == 3) {
                    target = smileShape;
                } else if (smileyIndex == 4) {
                    target = laughShape;
                } else {
                    target = neutralShape;
                }
            } else {
                target = neutralShape;
            }
        }
        SmileyPoint targetPoint = currentState.eyesFor(target);
        // Each animation starts from the animator's current eye values, so a change during a
        // running animation continues from where the eyes are.
        int[] leftEyeRange = {animator.currentLeftEyeX, targetPoint.leftEyeX};
        ValueAnimator leftEyeAnimator = ValueAnimator.ofInt(leftEyeRange);
        leftEyeAnimator.addUpdateListener(new ValueUpdateListener(0, animator));
        int[] rightEyeRange = {animator.currentRightEyeX, targetPoint.rightEyeX};
        ValueAnimator rightEyeAnimator = ValueAnimator.ofInt(rightEyeRange);
        rightEyeAnimator.addUpdateListener(new ValueUpdateListener(1, animator));
        int[] eyeYRange = {animator.currentEyeY, targetPoint.eyeY};
        ValueAnimator eyeYAnimator = ValueAnimator.ofInt(eyeYRange);
        eyeYAnimator.addUpdateListener(new AnimationUpdateListener(animator, 1, onInvalidate));
        AnimatorSet animatorSet = new AnimatorSet();
        // All three eye animators share this 220 ms decelerating timing and start together.
        animatorSet.setDuration(220L);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.playTogether(leftEyeAnimator, rightEyeAnimator, eyeYAnimator);
        animatorSet.start();
        // The final target point is passed to the animator right after the set starts.
        animator.update(targetPoint);
    }
}
