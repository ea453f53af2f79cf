/*
 * Feeds a dropdown from a plain array of names and turns typed-text filtering into a no-op,
 * because the filter always hands back the whole array. Callers may replace the public items array
 * directly, but only a later notifyDataSetChanged makes the list show the new array.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

/**
 * The list of a dropdown: every name in items, unfiltered, so an open dropdown always shows all.
 */
public final class DropdownAdapter extends BaseAdapter implements Filterable {
    private final Context context;
    /**
     * Public and swapped in place by the click listeners; getCount and getView read it on every
     * call, so they always use whatever array is current.
     */
    public String[] items;

    public DropdownAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public String getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given, else inflates the platform single-text row; the
        // cast holds because that layout's root is a TextView.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        view.setText(items[position]);
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The constraint is ignored: results always carry the full array and its length,
                // so typing into a field of five names still yields a count of 5.
                FilterResults results = new FilterResults();
                results.values = items;
                results.count = items.length;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Only redraws; the filter results are not read, since items is already the full
                // list.
                notifyDataSetChanged();
            }
        };
    }
}
