package profile;

import androidx.profileinstaller.ProfileInstaller;

/** profileinstaller's DiagnosticsCallback under the merged names: setResult takes each result. */
public interface DiagnosticsListener extends ProfileInstaller.DiagnosticsCallback {

	void logCompressedProfile();

	void setResult(int code, Object data);

	/**
	 * Diagnostics are dropped by default; only results reach setResult, with code and data
	 * unchanged.
	 */
	@Override
	default void onDiagnosticReceived(int code, Object data) {}

	@Override
	default void onResultReceived(int code, Object data) {
		setResult(code, data);
	}
}
