/*
 * Provides a Map on top of ArrayMapBase, adding entry, key and value views that are created
 * lazily. All three views come from a single ArrayCollectionHelper, built around this map on first
 * use, and are cached on it. Repeated calls therefore return the same view objects. putAll
 * reserves room for both sizes before inserting.
 */
package r;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import l.CollectionHelper;
import l2.ArrayCollectionHelper;

public class IndexedMap extends ArrayMapBase implements Map {
    /**
     * Null until a view is first requested; entrySet, keySet and values all create and then share
     * it.
     */
    public ArrayCollectionHelper collectionHelper;

    public IndexedMap(IndexedMap indexedMap) {
        super(indexedMap);
    }

    @Override // java.util.Map
    public final Set entrySet() {
        if (this.collectionHelper == null) {
            this.collectionHelper = new ArrayCollectionHelper(0, this);
        }
        CollectionHelper helper = this.collectionHelper;
        if (helper.entrySetView == null) {
            // The entry view is created with 0, while keySet passes 1 for the key view.
            helper.entrySetView = new CollectionSetView(helper, 0);
        }
        return (CollectionSetView) helper.entrySetView;
    }

    @Override // java.util.Map
    public final Set keySet() {
        if (this.collectionHelper == null) {
            this.collectionHelper = new ArrayCollectionHelper(0, this);
        }
        CollectionHelper helper = this.collectionHelper;
        if (helper.keySetView == null) {
            helper.keySetView = new CollectionSetView(helper, 1);
        }
        return (CollectionSetView) helper.keySetView;
    }

    @Override // java.util.Map
    public final void putAll(Map map) {
        int currentCount = size();
        // Grows storage once to the combined size, so copying a large map does not resize per
        // entry; keys already present leave the reserved room larger than needed.
        ensureCapacity(map.size() + currentCount);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override // java.util.Map
    public final Collection values() {
        if (this.collectionHelper == null) {
            this.collectionHelper = new ArrayCollectionHelper(0, this);
        }
        CollectionHelper helper = this.collectionHelper;
        if (helper.valuesView == null) {
            helper.valuesView = new CollectionValuesView(helper);
        }
        return (CollectionValuesView) helper.valuesView;
    }
}
