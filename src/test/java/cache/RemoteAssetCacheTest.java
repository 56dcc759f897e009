/*
 * Tests RemoteAssetCache's constructor overloads, each of which sets up one lazily made value, and
 * its Volley-style performRequest. The lazy tests show that each value is built at most once and
 * then reused. performRequest turns the response registered for a URL into a NetworkResponse and
 * raises a VolleyError when nothing is registered.
 */
package cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.internal.ads.fn;
import com.google.android.gms.internal.ads.ze_2;

import core.DefaultStore;

import inject.ValueProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import store.Store;

@RunWith(RobolectricTestRunner.class)
public class RemoteAssetCacheTest {

    @Test
    public void lazyValuesAreMadeOnce() {
        // A Class argument yields a logger named after that class.
        RemoteAssetCache named = new RemoteAssetCache(RemoteAssetCacheTest.class);
        Logger logger = named.logger();
        assertEquals(RemoteAssetCacheTest.class.getName(), logger.getName());
        assertSame(logger, named.logger());

        // The StoreFactory cast picks the overload, since a bare lambda fits more than one
        // constructor; even though the factory returns null, cacheStore gives a DefaultStore of
        // size 5.
        Store store = new RemoteAssetCache((store.StoreFactory) () -> null).cacheStore();
        assertEquals(5, ((DefaultStore) store).size);

        List<Object> made = new ArrayList<>();
        // made records each provider call across the two get calls.
        RemoteAssetCache provided = new RemoteAssetCache((ValueProvider) () -> {
            made.add("value");
            return "value";
        });
        assertEquals("value", provided.get());
        assertEquals("value", provided.get());
        assertEquals(1, made.size());
        // A provider that returns null makes get throw.
        assertThrows(NullPointerException.class, () -> new RemoteAssetCache((ValueProvider) () -> null).get());
    }

    @Test
    public void fetchTurnsTheServicesParcelIntoAResponseOrRaisesItsFailure() {
        byte[] body = {1, 2, 3};
        // Header names and values are given as two arrays matched by position.
        ze_2.store("https://assets.test/a.png", new fn(false, null, 200, body,
                new String[] {"Content-Type", "ETag"}, new String[] {"image/png", "x1"}, false));
        RemoteAssetCache cache = new RemoteAssetCache(RuntimeEnvironment.getApplication());

        NetworkResponse response = cache.performRequest(request("https://assets.test/a.png"));
        assertEquals(200, response.statusCode);
        assertArrayEquals(body, response.data);
        assertEquals("image/png", response.headers.get("Content-Type"));
        assertEquals("x1", response.headers.get("ETag"));
        assertFalse(response.notModified);

        // A URL with nothing registered fails with an error whose message names the URL.
        VolleyError failure = assertThrows(VolleyError.class, () -> cache.performRequest(request("https://assets.test/none")));
        assertTrue(failure.getMessage().contains("https://assets.test/none"));
    }

    private static Request<String> request(String url) {
        // A GET StringRequest with no-op listeners, so only its URL differs between calls.
        return new StringRequest(url, response -> { }, error -> { });
    }
}
