package app.stickers.ui

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import app.stickers.view.StickerHost
import kotlin.math.roundToInt

/**
 * Tints [drawable] with [color], scaling the color's alpha by the animator's
 * current value, applied as a SRC_ATOP color filter.
 */
class TintAnimatorListener(
    val drawable: Drawable,
    val sticker: StickerHost,
    val color: Int
) : ValueAnimator.AnimatorUpdateListener
{
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // The animator must produce Float values; any other type makes this cast throw.
        val a = valueAnimator.animatedValue  as Float
        // Only alpha is scaled: with color alpha 200 and value 0.5, the tint alpha becomes 100.
        val hex = Color.argb(
            (Color.alpha(color) * a).roundToInt(),
            Color.red(color), Color.green(color), Color.blue(color)
        )
        // SRC_ATOP tints only the drawable's opaque pixels, keeping its transparent areas clear.
        drawable.colorFilter = PorterDuffColorFilter(
            hex,
            PorterDuff.Mode.SRC_ATOP
        )
    }

}
