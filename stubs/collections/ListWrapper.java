/* Stand-in for the list wrapper that Play Billing bundles: a read-only view of the list it wraps. */
package collections;

import java.util.AbstractList;
import java.util.List;

public final class ListWrapper<T> extends AbstractList<T> {
    private final List<T> items;

    public ListWrapper(List<T> items) {
        this.items = items;
    }

    @Override
    public T get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
