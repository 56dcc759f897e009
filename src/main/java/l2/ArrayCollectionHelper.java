/*
 * Gives CollectionHelper's index-based operations to either an IndexedMap or an IndexedSet, and
 * picks the target by kind on every call. For a set, the key and the value at an index are the
 * same element, and key lookups use the set's indexOf.
 */
package l2;

import l.CollectionHelper;

import r.IndexedMap;
import r.IndexedSet;

/** The views' access to an IndexedMap (kind 0) or an IndexedSet (kind 1), whose values are its elements. */
public final class ArrayCollectionHelper extends CollectionHelper {
    /**
     * With 0, map is set and set is null; any other value means the reverse.
     */
    public final int kind;
    public final IndexedMap map;
    public final IndexedSet set;

    public ArrayCollectionHelper(int kind, IndexedMap map) {
        this.kind = kind;
        this.map = map;
        this.set = null;
    }

    public ArrayCollectionHelper(int kind, IndexedSet set) {
        this.kind = kind;
        this.map = null;
        this.set = set;
    }

    @Override
    public int size() {
        // The set's size comes from its count field, not from the length of its elements array.
        return kind == 0 ? map.size() : set.count;
    }

    @Override
    public Object keyAt(int index) {
        return kind == 0 ? map.keyAt(index) : set.elements[index];
    }

    @Override
    public Object valueAt(int index) {
        return kind == 0 ? map.valueAt(index) : set.elements[index];
    }

    @Override
    public Object setValueAt(int index, Object value) {
        // A set's elements can't be replaced at an index, so the set kind rejects value writes.
        if (kind != 0) {
            throw new UnsupportedOperationException("not a map");
        }
        return map.setValueAt(index, value);
    }

    @Override
    public int indexOfKey(Object key) {
        return kind == 0 ? map.indexOfKey(key) : set.indexOf(key);
    }

    @Override
    public void removeAt(int index) {
        if (kind == 0) {
            map.removeAt(index);
        } else {
            set.removeAt(index);
        }
    }

    @Override
    public void clear() {
        if (kind == 0) {
            map.clear();
        } else {
            set.clear();
        }
    }
}
