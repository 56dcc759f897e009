package r;

import androidx.collection.SimpleArrayMap;

/** The array map that IndexedMap puts its Map views on: androidx.collection's SimpleArrayMap. */
public class ArrayMapBase extends SimpleArrayMap {
    public ArrayMapBase(IndexedMap map) {
        // SimpleArrayMap's copy constructor copies the entries map holds at this moment.
        super(map);
    }
}
