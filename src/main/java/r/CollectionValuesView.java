package r;

import java.util.AbstractCollection;
import java.util.Iterator;

import l.CollectionHelper;

/** A live Collection over a map's values; removing through it removes the entry. */
public final class CollectionValuesView extends AbstractCollection {
    public final CollectionHelper helper;

    public CollectionValuesView(CollectionHelper helper) {
        this.helper = helper;
    }

    @Override
    public Iterator iterator() {
        // Kind 2 yields values. remove(Object), inherited from AbstractCollection, goes through
        // this iterator and removes the first entry holding that value.
        return new CollectionSetView.IndexIterator(helper, 2);
    }

    @Override
    public int size() {
        return helper.size();
    }

    @Override
    public boolean contains(Object obj) {
        return helper.indexOfValue(obj) >= 0;
    }

    @Override
    public void clear() {
        helper.clear();
    }
}
