/*
 * Checks that AudioStateException records a stack trace for the default constructor and for kind
 * 5, but leaves it empty when built with kind 0.
 */
package exceptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AudioStateExceptionTest {
    @Test
    public void onlyKindZeroLeavesTheStackTraceEmpty() {
        assertTrue(new AudioStateException().getStackTrace().length > 0);
        assertTrue(new AudioStateException("message", 5).getStackTrace().length > 0);
        assertEquals(0, new AudioStateException("message", 0).getStackTrace().length);
    }
}
