/*
 * Checks BackendRegistry lookups, BackendResponse value semantics and the Helpers code tables
 * under Robolectric. The registry test shows that a backend is created once per name and kept in
 * the backends map, while an unknown name returns null and adds no entry. The other tests pin how
 * integer codes map to names, durations and flags, and which codes fail.
 */
package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.datatransport.runtime.time.Clock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    @Test
    public void registryCreatesTheManifestsBackendOnceAndKnowsNoOtherName() {
        // Wall-clock time serves as both clocks the config takes.
        Clock clock = System::currentTimeMillis;
        BackendRegistry registry = new BackendRegistry(RuntimeEnvironment.getApplication(),
                new BackendConfig(RuntimeEnvironment.getApplication(), clock, clock));

        Object backend = registry.getBackend("cct");
        assertNotNull(backend);
        // The second lookup returns the instance made by the first.
        assertSame(backend, registry.getBackend("cct"));
        assertNull(registry.getBackend("unknown"));
        // A failed lookup leaves no null entry behind.
        assertFalse(registry.backends.containsKey("unknown"));
    }

    @Test
    public void responseRulesStatusEqualityHashAndText() {
        // Code 0 maps to no status, and the constructor refuses it with this message.
        NullPointerException missing = assertThrows(NullPointerException.class, () -> new BackendResponse(0, 1));
        assertEquals("Null status", missing.getMessage());

        BackendResponse ok = new BackendResponse(1, 5_000_000_000L);
        assertEquals(ok, new BackendResponse(1, 5_000_000_000L));
        assertEquals(ok.hashCode(), new BackendResponse(1, 5_000_000_000L).hashCode());
        assertNotEquals(ok, new BackendResponse(2, 5_000_000_000L));
        // Equality and hashCode depend on both the status and the wait time.
        assertNotEquals(ok, new BackendResponse(1, 5_000_000_001L));
        assertEquals("BackendResponse{status=OK, nextRequestWaitMillis=5000000000}", ok.toString());
        // Code 9 has no name but is still accepted and prints status=null, unlike code 0.
        assertEquals("BackendResponse{status=null, nextRequestWaitMillis=0}", new BackendResponse(9, 0).toString());
    }

    @Test
    public void lookUpsMapCodesAndRefuseOthers() {
        assertFalse(Helpers.isTerminalState(3));
        assertTrue(Helpers.isTerminalState(5));
        // isTerminalState and toMillis throw on codes they do not know, while the name lookups
        // return the text null, as alignmentName(9) shows.
        assertThrows(NullPointerException.class, () -> Helpers.isTerminalState(6));
        assertEquals(2L, Helpers.toMillis(3));
        assertThrows(NullPointerException.class, () -> Helpers.toMillis(0));
        assertEquals("FATAL_ERROR", Helpers.backendStatusName(3));
        assertEquals("RUNNING", Helpers.stateName(4));
        assertEquals("DROP_LATEST", Helpers.overflowStrategyName(3));
        assertEquals("ENCODE", Helpers.resourceStageName(5));
        assertEquals("DECODE_DATA", Helpers.initStageName(3));
        assertEquals("TRANSFORMED", Helpers.sourceName(2));
        assertEquals("BASELINE", Helpers.alignmentName(8));
        assertEquals("null", Helpers.alignmentName(9));
    }
}
