/*
 * Inflates the see-all layout with no parent and keeps its grid in a final field; the root needs
 * no cast, and the caller attaches it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import syvatia.streetartwatchface.youngstergraffitiartonwatch.R;

/** View binding of activity_see_all (every face of the current kind). */
public final class SeeAllBinding {
    public final View root;
    public final GridView watchList;

    private SeeAllBinding(View root) {
        this.root = root;
        watchList = root.findViewById(R.id.watch_list);
    }

    public static SeeAllBinding inflate(LayoutInflater inflater) {
        return new SeeAllBinding(inflater.inflate(R.layout.activity_see_all, null, false));
    }
}
