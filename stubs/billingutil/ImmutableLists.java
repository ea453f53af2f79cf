/* Stand-in for the immutable-list copy that Play Billing bundles: an unmodifiable copy. */
package billingutil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ImmutableLists {
    private ImmutableLists() {
    }

    public static <T> List<T> copyOf(Collection<? extends T> items) {
        return Collections.unmodifiableList(new ArrayList<T>(items));
    }
}
