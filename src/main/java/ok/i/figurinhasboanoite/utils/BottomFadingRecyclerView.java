package ok.i.figurinhasboanoite.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView whose content fades out at the bottom edge only. */
public class BottomFadingRecyclerView extends RecyclerView {
    public BottomFadingRecyclerView(Context context) {
        super(context);
    }

    public BottomFadingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomFadingRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Zero turns off the top fade. The bottom keeps RecyclerView's default strength, which shows
     * only where fading edges are enabled on the view.
     */
    @Override
    protected float getTopFadingEdgeStrength() {
        return 0.0f;
    }
}
