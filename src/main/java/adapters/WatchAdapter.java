/*
 * Shows watch-face previews in a grid. setItems supplies asset paths and setSelectedItem marks
 * one, and each of them redraws the grid. Each time a cell binds, getView decodes that path's
 * bitmap, marks the cell activated when its path equals the selected one, and sends taps to the
 * listener with the cell's position.
 */
package adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import syvatia.streetartwatchface.youngstergraffitiartonwatch.R;

/**
 * The grid of watch faces: each item is a face's preview asset path; the item equal to the
 * selected one is framed as chosen. A tap reports the item's position.
 */
public final class WatchAdapter extends BaseAdapter {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final OnItemClickListener listener;
    /**
     * Starts empty, so getCount is 0 before setItems; setItems keeps the caller's list itself
     * rather than a copy.
     */
    private List<String> items = new ArrayList<>();
    /**
     * Compared with equals against each path; while it is null no cell is activated.
     */
    private String selectedItem;

    public WatchAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setSelectedItem(String item) {
        selectedItem = item;
        notifyDataSetChanged();
    }

    /** The image of the asset at path. */
    public static Bitmap preview(Context context, String path) {
        // Try-with-resources closes the stream even if decoding throws; an unreadable asset
        // becomes an unchecked exception, so getView needs no throws clause.
        try (InputStream stream = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = (ImageView) convertView;
        if (view == null) {
            // 100 dp in pixels, e.g. 300 on a density-3 screen, where the padding is a sixteenth
            // of that: 300 / 16 = 18.
            int size = (int) (100 * context.getResources().getDisplayMetrics().density);
            int pad = size / 16;
            view = new ImageView(context);
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            view.setPadding(pad, pad, pad, pad);
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            view.setBackgroundResource(R.drawable.watch_item_bg);
        }
        // Decoded again on every bind, recycled cells included, so scrolling re-reads the asset
        // each time.
        view.setImageBitmap(preview(context, items.get(position)));
        // Set on every bind, so a recycled cell never keeps the activated state of the path it
        // showed before.
        view.setActivated(items.get(position).equals(selectedItem));
        // A fresh listener per bind captures this position, so a reused cell reports its current
        // position, not an old one.
        view.setOnClickListener(v -> listener.onItemClick(position));
        return view;
    }
}
