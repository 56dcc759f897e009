// Stand-in for the ads SDK's overlay tracker (not served): keeps its presentation state and the
// events it was asked to send.
package overlay;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class OverlayTracker {

	public String presentationId;
	public Object pendingRequest;
	public boolean shown;
	public final List<String> sent = new ArrayList<>();

	public void sendEvent(String name) {
		sent.add(name);
	}

	public void sendEventWithParams(String name, Map params) {
		sent.add(name + params);
	}
}
