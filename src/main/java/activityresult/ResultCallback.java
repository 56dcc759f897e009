package activityresult;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/** An activity-result callback that receives the result as a ResultData. */
public interface ResultCallback extends ActivityResultCallback<ActivityResult> {
    /**
     * Receives each result as a ResultData, never as the raw ActivityResult.
     */
    void onResult(Object result);

    @Override
    default void onActivityResult(ActivityResult result) {
        // Keeps only the code and data intent from the library's ActivityResult.
        onResult(new ResultData(result.getResultCode(), result.getData()));
    }
}
