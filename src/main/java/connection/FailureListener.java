package connection;

import com.google.android.gms.common.internal.BaseGmsClient;

/** play-services' BaseOnConnectionFailedListener under the merged name. */
public interface FailureListener extends BaseGmsClient.BaseOnConnectionFailedListener {
}
