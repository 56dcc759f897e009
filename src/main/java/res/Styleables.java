package res;

import ok.i.figurinhasboanoite.R;

/** The app's styleables. */
public final class Styleables {
    /**
     * Arrays from obtainStyledAttributes are indexed by the matching R.styleable.SmileyView_
     * constants.
     */
    public static final int[] SMILEY_VIEW = R.styleable.SmileyView;

    private Styleables() {
    }
}
