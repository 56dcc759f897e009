package r;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;

import l.CollectionHelper;

/**
 * A live Set over a helper: kind 0 gives the map's entries (setValue writes through), kind 1 its
 * keys. Removing through the view or its iterator removes from the map or set.
 */
public final class CollectionSetView extends AbstractSet {
    public final CollectionHelper helper;
    public final int kind;

    public CollectionSetView(CollectionHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        return new IndexIterator(helper, kind);
    }

    @Override
    public int size() {
        return helper.size();
    }

    @Override
    public boolean contains(Object obj) {
        // Any kind other than 0 is treated as a key set here.
        if (kind != 0) {
            return helper.indexOfKey(obj) >= 0;
        }
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        int index = helper.indexOfKey(entry.getKey());
        // An entry matches only when both key and value match; Objects.equals lets null values
        // compare.
        return index >= 0 && Objects.equals(helper.valueAt(index), entry.getValue());
    }

    @Override
    public boolean remove(Object obj) {
        if (!contains(obj)) {
            return false;
        }
        // The index is looked up again because contains does not return it. For kind 0 the entry's
        // key is used.
        helper.removeAt(helper.indexOfKey(kind == 0 ? ((Map.Entry) obj).getKey() : obj));
        return true;
    }

    @Override
    public void clear() {
        helper.clear();
    }

    /** Walks the helper by index: kind 0 entries, 1 keys, 2 values. */
    static final class IndexIterator implements Iterator {
        private final CollectionHelper helper;
        private final int kind;
        private int index;
        private int last = -1;

        IndexIterator(CollectionHelper helper, int kind) {
            this.helper = helper;
            this.kind = kind;
        }

        @Override
        public boolean hasNext() {
            return index < helper.size();
        }

        @Override
        public Object next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            // last records the slot just returned so remove() can delete it.
            final int at = last = index++;
            if (kind == 1) {
                return helper.keyAt(at);
            }
            if (kind == 2) {
                return helper.valueAt(at);
            }
            // setValue writes to the map at the slot this entry was read from, then updates the
            // entry itself.
            return new AbstractMap.SimpleEntry(helper.keyAt(at), helper.valueAt(at)) {
                @Override
                public Object setValue(Object value) {
                    helper.setValueAt(at, value);
                    return super.setValue(value);
                }
            };
        }

        @Override
        public void remove() {
            if (last < 0) {
                throw new IllegalStateException();
            }
            helper.removeAt(last);
            // Removal shifts later items down one slot, so index steps back. Example: after next()
            // returns slot 0 and remove(), the old slot 1 is now slot 0 and comes next.
            index = last;
            // Reset so a second remove() without a next() throws.
            last = -1;
        }
    }
}
