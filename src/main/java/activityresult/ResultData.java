package activityresult;

import android.content.Intent;

/** An activity result: its code and the data intent, if any. */
public final class ResultData {
    public final int resultCode;
    /**
     * Null when the finished activity sent back no data intent.
     */
    public final Intent data;

    public ResultData(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
