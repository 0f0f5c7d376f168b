/*
 * Walks a set whose elements are stored as map keys, each mapped to a CampaignShowPolicy link. The
 * iterator starts at the given first element and follows each link's getNext to the following
 * element. The number of steps comes from map.size, not from the links. Removal is rejected.
 */
package app.util.persistent;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public class PersistentSetIterator implements Iterator, KMappedMarker {
    private Object current;
    private final Map map;
    /**
     * Counts elements already returned; it starts at 0 and is compared against the map size.
     */
    private int index;

    public PersistentSetIterator(Object first, Map map) {
        this.current = first;
        this.map = map;
    }

    private final void ensureHasNext() {
        if (!hasNext())
            throw new NoSuchElementException();
    }

    @Override
    public boolean hasNext() {
        // Iteration ends after exactly map.size() calls to next. For a 3-entry map, next succeeds
        // three times and the fourth call throws NoSuchElementException.
        return index < map.size();
    }

    @Override
    public Object next() {
        ensureHasNext();

        // The element to return is saved before the cursor advances, so next returns the current
        // element and moves on to its successor.
        Object current = this.current;
        index += 1;

        // Each element maps to the link that points to the following element.
        CampaignShowPolicy policy = (CampaignShowPolicy) map.get(current);
        // A lookup miss means the element can no longer be found under its key, which is reported
        // as ConcurrentModificationException instead of returning a broken chain.
        if (policy == null) {
            throw new ConcurrentModificationException(
                    "Hash code of an element (" + current + ") has changed after it was added to the persistent set.");
        }
        this.current = policy.getNext();
        return current;
    }

    @Override
    public void remove() {
        // The iterator is read-only, so remove always throws.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
