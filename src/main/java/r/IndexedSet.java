/*
 * Implements a hash set stored in two parallel arrays: element hash codes sorted ascending, and
 * the elements at matching indices, with count slots in use. Lookups binary-search the hash array,
 * then scan neighbouring slots with the same hash for an equal element. A miss returns the bitwise
 * complement of an insertion point, which add uses to keep the hashes sorted. Arrays of length 4
 * and 8 are recycled through two static pools guarded by the class lock and shared by all
 * instances. Iteration goes through a lazily created ArrayCollectionHelper key view.
 */
package r;

import java.util.Arrays;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import l.CollectionHelper;
import l2.ArrayCollectionHelper;

public final class IndexedSet implements Collection, Set {
    public static final int[] EMPTY_HASHES = new int[0];
    public static final Object[] EMPTY_ELEMENTS = new Object[0];
    /**
     * Head of a linked free list of 8-slot element arrays: slot 0 points to the next pooled array
     * and slot 1 holds its matching hash array.
     */
    public static Object[] pool8 = null;
    /**
     * Number of arrays in pool8; freeArrays stops adding at 10, and allocArrays decrements it when
     * taking one.
     */
    public static int pool8Size = 0;
    public static Object[] pool4 = null;
    public static int pool4Size = 0;
    public ArrayCollectionHelper collectionHelper;
    public Object[] elements;
    public int[] hashes;
    /**
     * Elements sit in indices 0 to count-1, and the rest of each array is spare capacity.
     */
    public int count = 0;

    public IndexedSet(int capacity) {
        // A zero capacity shares the static empty arrays instead of allocating.
        if (capacity == 0) {
            this.hashes = EMPTY_HASHES;
            this.elements = EMPTY_ELEMENTS;
        } else {
            allocArrays(capacity);
        }
    }

    // Keeps arrays of size 4 and 8 in small pools for reuse.
    public static void freeArrays(int[] hashArray, Object[] elementArray, int size) {
        // Only arrays of exactly length 8 or 4 are pooled; others are dropped, and the class lock
        // guards the shared static pools.
        if (hashArray.length == 8) {
            synchronized (IndexedSet.class) {
                int pooled = pool8Size;
                if (pooled < 10) {
                    elementArray[0] = pool8;
                    elementArray[1] = hashArray;
                    // Clears element slots from size-1 down to 2 so pooled arrays hold no
                    // elements; slots 0 and 1 are reused for the list link and the hash array.
                    for (int index = size - 1; index >= 2; index--) {
                        elementArray[index] = null;
                    }
                    pool8 = elementArray;
                    pool8Size = pooled + 1;
                }
            }
        } else if (hashArray.length == 4) {
            synchronized (IndexedSet.class) {
                int pooled = pool4Size;
                if (pooled < 10) {
                    elementArray[0] = pool4;
                    elementArray[1] = hashArray;
                    for (int index = size - 1; index >= 2; index--) {
                        elementArray[index] = null;
                    }
                    pool4 = elementArray;
                    pool4Size = pooled + 1;
                }
            }
        }
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean add(Object obj) {
        int index;
        int hashCode;
        if (obj == null) {
            index = indexOfNull();
            hashCode = 0;
        } else {
            hashCode = obj.hashCode();
            index = indexOf(hashCode, obj);
        }
        if (index >= 0) {
            return false;
        }
        // A miss returns the complement of the insertion point; for example, index -3 gives
        // insertAt 2.
        int insertAt = ~index;
        int oldCount = this.count;
        int[] oldHashes = this.hashes;
        if (oldCount >= oldHashes.length) {
            // Growth: below 4 goes to 4, 4 to 7 goes to 8, and 8 or more grows by half. For
            // example, a full set of 12 grows to 18.
            int newSize = 8;
            if (oldCount >= 8) {
                newSize = (oldCount >> 1) + oldCount;
            } else if (oldCount < 4) {
                newSize = 4;
            }
            Object[] oldElements = this.elements;
            allocArrays(newSize);
            int[] newHashes = this.hashes;
            if (newHashes.length > 0) {
                // The old arrays are full here, since count reached their length, so copying them
                // whole copies exactly the elements.
                System.arraycopy(oldHashes, 0, newHashes, 0, oldHashes.length);
                System.arraycopy(oldElements, 0, this.elements, 0, oldElements.length);
            }
            // The old arrays are pooled only after they are copied, because pooling overwrites
            // their first two slots and clears the rest.
            freeArrays(oldHashes, oldElements, this.count);
        }
        int currentCount = this.count;
        // Shifts the tail one slot right in both arrays to open insertAt; growth copied in order,
        // so insertAt is still valid.
        if (insertAt < currentCount) {
            int[] hashArray = this.hashes;
            int next = insertAt + 1;
            System.arraycopy(hashArray, insertAt, hashArray, next, currentCount - insertAt);
            Object[] elementArray = this.elements;
            System.arraycopy(elementArray, insertAt, elementArray, next, this.count - insertAt);
        }
        this.hashes[insertAt] = hashCode;
        this.elements[insertAt] = obj;
        this.count++;
        return true;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean addAll(Collection collection) {
        // Pre-sizes to both counts added together; elements already present make this more room
        // than needed.
        int size = collection.size() + this.count;
        int[] oldHashes = this.hashes;
        boolean modified = false;
        if (oldHashes.length < size) {
            Object[] oldElements = this.elements;
            allocArrays(size);
            int currentCount = this.count;
            if (currentCount > 0) {
                System.arraycopy(oldHashes, 0, this.hashes, 0, currentCount);
                System.arraycopy(oldElements, 0, this.elements, 0, this.count);
            }
            freeArrays(oldHashes, oldElements, this.count);
        }
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            // Each element goes through add, so duplicates are skipped and modified is true if at
            // least one element was new.
            modified |= add(it.next());
        }
        return modified;
    }

    public final void allocArrays(int size) {
        // For sizes 8 and 4, takes the pool head: slot 0 gives the next pooled array and slot 1
        // the hash array, and both slots are cleared before use. Other sizes, or an empty pool,
        // allocate fresh arrays.
        if (size == 8) {
            synchronized (IndexedSet.class) {
                Object[] cached = pool8;
                if (cached != null) {
                    this.elements = cached;
                    pool8 = (Object[]) cached[0];
                    this.hashes = (int[]) cached[1];
                    cached[1] = null;
                    cached[0] = null;
                    pool8Size--;
                    return;
                }
            }
        } else if (size == 4) {
            synchronized (IndexedSet.class) {
                Object[] cached = pool4;
                if (cached != null) {
                    this.elements = cached;
                    pool4 = (Object[]) cached[0];
                    this.hashes = (int[]) cached[1];
                    cached[1] = null;
                    cached[0] = null;
                    pool4Size--;
                    return;
                }
            }
        }
        this.hashes = new int[size];
        this.elements = new Object[size];
    }

    @Override // java.util.Collection, java.util.Set
    public final void clear() {
        int currentCount = this.count;
        // Nonempty arrays go back to the pool; a set with count 0 keeps whatever arrays it already
        // has.
        if (currentCount != 0) {
            freeArrays(this.hashes, this.elements, currentCount);
            this.hashes = EMPTY_HASHES;
            this.elements = EMPTY_ELEMENTS;
            this.count = 0;
        }
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean containsAll(Collection collection) {
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal to any Set of the same size that contains every element here; a
        // NullPointerException or ClassCastException from the other set's contains counts as
        // unequal.
        if (obj instanceof Set) {
            Set set = (Set) obj;
            if (this.count == set.size()) {
                try {
                    for (int i = 0; i < this.count; i++) {
                        if (!set.contains(this.elements[i])) {
                            return false;
                        }
                    }
                    return true;
                } catch (NullPointerException | ClassCastException unused) {
                }
            }
            return false;
        }
        return false;
    }

    public final int indexOf(int hash, Object obj) {
        int size = this.count;
        if (size == 0) {
            return -1;
        }
        // Works only because hashes is kept sorted; a negative result already encodes the
        // insertion point.
        int index = Arrays.binarySearch(this.hashes, 0, size, hash);
        if (index < 0) {
            return index;
        }
        if (obj.equals(this.elements[index])) {
            return index;
        }
        // Equal hashes can sit on either side of the slot the search found, so the scan goes
        // right, then left. On a miss, ~end points just past the run of equal hashes, so a new
        // element joins the end of that run. For example, searching hash 5 in [3,5,5,9] with no
        // equal element returns ~3.
        int end = index + 1;
        while (end < size && this.hashes[end] == hash) {
            if (obj.equals(this.elements[end])) {
                return end;
            }
            end++;
        }
        for (int before = index - 1; before >= 0 && this.hashes[before] == hash; before--) {
            if (obj.equals(this.elements[before])) {
                return before;
            }
        }
        return ~end;
    }

    /**
     * Same search as indexOf with hash 0 and an identity check for null, because null is stored
     * with hash 0; non-null elements whose hashCode is 0 share that run.
     */
    public final int indexOfNull() {
        int size = this.count;
        if (size == 0) {
            return -1;
        }
        int index = Arrays.binarySearch(this.hashes, 0, size, 0);
        if (index < 0) {
            return index;
        }
        if (this.elements[index] == null) {
            return index;
        }
        int end = index + 1;
        while (end < size && this.hashes[end] == 0) {
            if (this.elements[end] == null) {
                return end;
            }
            end++;
        }
        for (int before = index - 1; before >= 0 && this.hashes[before] == 0; before--) {
            if (this.elements[before] == null) {
                return before;
            }
        }
        return ~end;
    }

    @Override // java.util.Collection, java.util.Set
    public final int hashCode() {
        // Sums the element hash codes as the Set contract requires, counting null as 0; overflow
        // wraps around.
        int[] hashArray = this.hashes;
        int size = this.count;
        int sum = 0;
        for (int i = 0; i < size; i++) {
            sum += hashArray[i];
        }
        return sum;
    }

    public final void removeAt(int index) {
        Object[] oldElements = this.elements;
        Object element = oldElements[index];
        int oldCount = this.count;
        // Removing the only element pools the arrays and switches to the shared empty arrays.
        if (oldCount <= 1) {
            freeArrays(this.hashes, oldElements, oldCount);
            this.hashes = EMPTY_HASHES;
            this.elements = EMPTY_ELEMENTS;
            this.count = 0;
        } else {
            int[] oldHashes = this.hashes;
            int length = oldHashes.length;
            int newSize = 8;
            // Shrinks only when capacity exceeds 8 and count is under a third of it. The new size
            // is 8, or count times 1.5 when count exceeds 8; for example, capacity 30 with count 9
            // gives 13.
            if (length > 8 && oldCount < oldHashes.length / 3) {
                if (oldCount > 8) {
                    newSize = (oldCount >> 1) + oldCount;
                }
                allocArrays(newSize);
                this.count--;
                if (index > 0) {
                    System.arraycopy(oldHashes, 0, this.hashes, 0, index);
                    System.arraycopy(oldElements, 0, this.elements, 0, index);
                }
                // Copies the slots before index and after it from the old arrays, skipping the
                // removed one.
                int newCount = this.count;
                if (index < newCount) {
                    int next = index + 1;
                    System.arraycopy(oldHashes, next, this.hashes, index, newCount - index);
                    System.arraycopy(oldElements, next, this.elements, index, this.count - index);
                }
            } else {
                int newCount = oldCount - 1;
                this.count = newCount;
                if (index < newCount) {
                    int next = index + 1;
                    System.arraycopy(oldHashes, next, oldHashes, index, newCount - index);
                    Object[] elementArray = this.elements;
                    System.arraycopy(elementArray, next, elementArray, index, this.count - index);
                }
                // Clears the vacated element slot; its hash slot keeps a stale value, which lies
                // outside count.
                this.elements[this.count] = null;
            }
        }
    }

    public final int indexOf(Object obj) {
        return obj == null ? indexOfNull() : indexOf(obj.hashCode(), obj);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean isEmpty() {
        return this.count <= 0;
    }

    @Override // java.util.Collection, java.lang.Iterable, java.util.Set
    public final Iterator iterator() {
        // Iteration uses the helper's key-set view, which is created once and cached.
        if (this.collectionHelper == null) {
            this.collectionHelper = new ArrayCollectionHelper(1, this);
        }
        CollectionHelper helper = this.collectionHelper;
        if (helper.keySetView == null) {
            helper.keySetView = new CollectionSetView(helper, 1);
        }
        return ((CollectionSetView) helper.keySetView).iterator();
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean remove(Object obj) {
        int index = indexOf(obj);
        if (index >= 0) {
            removeAt(index);
            return true;
        }
        return false;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean removeAll(Collection collection) {
        Iterator it = collection.iterator();
        boolean modified = false;
        while (it.hasNext()) {
            modified |= remove(it.next());
        }
        return modified;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean retainAll(Collection collection) {
        boolean modified = false;
        // Walks downward so that removeAt shifting later slots left cannot skip elements still to
        // be checked.
        for (int i = this.count - 1; i >= 0; i--) {
            if (!collection.contains(this.elements[i])) {
                removeAt(i);
                modified = true;
            }
        }
        return modified;
    }

    @Override // java.util.Collection, java.util.Set
    public final int size() {
        return this.count;
    }

    @Override // java.util.Collection, java.util.Set
    public final Object[] toArray() {
        int size = this.count;
        Object[] result = new Object[size];
        System.arraycopy(this.elements, 0, result, 0, size);
        return result;
    }

    @Override // java.util.Collection, java.util.Set
    public final Object[] toArray(Object[] array) {
        if (array.length < this.count) {
            // When the given array is too small, a new one of its component type and exactly count
            // length is made.
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), this.count);
        }
        System.arraycopy(this.elements, 0, array, 0, this.count);
        int length = array.length;
        int size = this.count;
        // When the array is larger than the set, a null is written right after the last element,
        // following the Collection.toArray convention.
        if (length > size) {
            array[size] = null;
        }
        return array;
    }

    @Override // java.util.Collection, java.util.Set
    public final String toString() {
        if (isEmpty()) {
            return "{}";
        }
        // Reserves about 14 characters per element.
        StringBuilder sb = new StringBuilder(this.count * 14);
        sb.append('{');
        for (int i = 0; i < this.count; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            Object element = this.elements[i];
            // A set that contains itself prints "(this Set)" instead of recursing.
            if (element != this) {
                sb.append(element);
            } else {
                sb.append("(this Set)");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
