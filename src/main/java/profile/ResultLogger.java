package profile;

import android.util.Log;

import androidx.profileinstaller.ProfileInstaller;

/** Logs profile installer results, as profileinstaller's own logging callback does. */
public final class ResultLogger {

	public static final ResultLogger INSTANCE = new ResultLogger();

	private static final String[] RESULTS = {"RESULT_INSTALL_SUCCESS", "RESULT_ALREADY_INSTALLED",
		"RESULT_UNSUPPORTED_ART_VERSION", "RESULT_NOT_WRITABLE", "RESULT_DESIRED_FORMAT_UNSUPPORTED",
		"RESULT_BASELINE_PROFILE_NOT_FOUND", "RESULT_IO_EXCEPTION", "RESULT_PARSE_EXCEPTION"};

	/** Returns the message logged for the result code. */
	public String log(int code, Object data) {
		// Codes start at 1, so code 1 maps to RESULTS[0]; code 7 gives RESULT_IO_EXCEPTION. A code
		// outside 1 to 8 gives an empty message. For codes 6 to 8, data must be a Throwable or
		// null because of the cast.
		String message = code >= ProfileInstaller.RESULT_INSTALL_SUCCESS && code <= RESULTS.length ? RESULTS[code - 1] : "";
		// The last three results are failures and carry the exception that caused them.
		if (code >= ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND && code <= ProfileInstaller.RESULT_PARSE_EXCEPTION)
			Log.e("ProfileInstaller", message, (Throwable) data);
		else
			Log.d("ProfileInstaller", message);
		return message;
	}
}
