/*
 * Unit tests of IndexedSet and IndexedMap through the raw java.util interfaces, using keys with
 * equal hashes so that colliding entries must stay distinct through growth, removals and views.
 */
package r;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.junit.Test;

public class IndexedCollectionsTest {
    // "Aa" and "BB" share the hash 2112; null and 0 share the hash 0.
    @Test
    public void setKeepsCollidingElementsApartThroughGrowthAndRemovals() {
        IndexedSet set = new IndexedSet(0);
        assertTrue(set.add("Aa"));
        assertTrue(set.add("BB"));
        assertTrue(set.add(null));
        assertFalse(set.add("Aa"));
        for (int i = 0; i < 20; i++) {
            set.add(i);
        }
        // 23 counts "Aa", "BB", null and the integers 0 to 19; the second "Aa" was refused.
        assertEquals(23, set.size());
        assertTrue(set.remove("Aa"));
        assertTrue(set.contains("BB") && set.contains(null) && set.contains(0) && !set.contains("Aa"));
        // Removing through the iterator drops all 20 integers, including 0, which shares null's
        // hash, and leaves "BB" and null.
        for (Iterator it = set.iterator(); it.hasNext(); ) {
            if (it.next() instanceof Integer) {
                it.remove();
            }
        }
        // Equality with a HashSet checks contents only; the string then fixes the iteration order
        // as null, then "BB".
        assertEquals(new HashSet(Arrays.asList("BB", null)), set);
        assertEquals("{null, BB}", set.toString());
    }

    @Test
    public void mapViewsReadWriteAndRemoveThroughTheMap() {
        IndexedMap map = new IndexedMap(null);
        map.put("Aa", 1);
        map.put("BB", 2);
        map.put("C", 3);
        // keySet returns one cached view, and removing "Aa" through it removes that entry from the
        // map.
        assertSame(map.keySet(), map.keySet());
        assertTrue(map.keySet().remove("Aa"));
        // setValue writes through to the map, turning 2 and 3 into 20 and 30; removing the value
        // 30 through values() later drops the entry for "C".
        for (Object entry : map.entrySet()) {
            ((Map.Entry) entry).setValue((Integer) ((Map.Entry) entry).getValue() * 10);
        }
        Map expected = new HashMap();
        expected.put("BB", 20);
        expected.put("C", 30);
        assertEquals(expected, map);
        assertTrue(map.values().remove(30));
        assertEquals("{BB=20}", map.toString());
    }
}
