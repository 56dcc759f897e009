package boundary;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

/** Wraps a WebView provider's invocation handler as a boundary interface. */
public final class BoundaryProxy {

	private BoundaryProxy() {}

	public static Object wrap(Class type, Object handler) {
		// The handler must be an InvocationHandler; any other object fails the cast with a
		// ClassCastException.
		return BoundaryInterfaceReflectionUtil.castToSuppLibClass(type, (InvocationHandler) handler);
	}
}
