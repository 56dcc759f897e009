// Stand-in for an ads SDK client (not served): its reporter keeps each latency and failure reported.
package adclient;

import java.util.ArrayList;
import java.util.List;

public final class AdClient {

	public final Reporter reporter = new Reporter();

	public static final class Reporter {

		public final List<String> reports = new ArrayList<>();

		public void recordLatency(int code, long elapsedMillis) {
			reports.add("latency " + code);
		}

		public void recordFailure(int code, long elapsedMillis, String detail, Throwable cause, String message) {
			reports.add("failure " + code + " " + message);
		}
	}
}
