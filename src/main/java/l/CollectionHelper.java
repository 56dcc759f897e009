package l;

import java.util.Collection;
import java.util.Set;

/**
 * Index-based access to an array-backed map or set, and the entry, key and value views made over
 * it, cached on first use.
 */
public abstract class CollectionHelper {
    public Set entrySetView;
    public Set keySetView;
    public Collection valuesView;

    public abstract int size();

    public abstract Object keyAt(int index);

    public abstract Object valueAt(int index);

    public abstract Object setValueAt(int index, Object value);

    public abstract int indexOfKey(Object key);

    public abstract void removeAt(int index);

    public abstract void clear();

    /**
     * Scans from the last index down, so with duplicate values the highest index wins. A null
     * value matches a null entry, and -1 means absent.
     */
    public int indexOfValue(Object value) {
        for (int i = size() - 1; i >= 0; i--) {
            Object current = valueAt(i);
            if (value == null ? current == null : value.equals(current)) {
                return i;
            }
        }
        return -1;
    }
}
