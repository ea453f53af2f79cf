/*
 * onCreate loads both face lists once from assets and binds one WatchAdapter for the grid; each
 * tab's click listener then works with that adapter. selectFace is the single path that records a
 * choice. It writes the index under the open tab's key, keeps the path, marks it in the adapter
 * and loads its preview. Grid taps and the see-all screen's result both go through it. onCreate
 * ends by clicking the saved tab, so startup takes the same path as a user switching tabs.
 */
package syvatia.streetartwatchface.youngstergraffitiartonwatch.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import adapters.WatchAdapter;

import app.listeners.AnalogWatchClickListener;
import app.listeners.DigitalWatchClickListener;
import app.listeners.MoreMenuClickListener;

import databinding.SelectWatchBinding;

/**
 * The watch face chooser: analog and digital tabs over a grid of the faces under
 * assets/watchfaces, a preview of the chosen face and the more menu. The chosen position of each
 * kind is kept in selected_analog_pos / selected_digital_pos, the open tab in watch_type_digital.
 */
public class GraffitiSelectWatchBGActivity extends GraffitiBaseActivity {
    public static final int INITIAL_VALUE = 0;
    public static final int SEE_ALL_REQUEST = 7;
    public GraffitiSelectWatchBGActivity context;
    private SelectWatchBinding binding;
    public WatchAdapter watchAdapter;
    // A face's path is its preview's asset path, so each grid list holds the same paths as the
    // list a position is chosen from.
    public List<String> urlList;
    public List<String> analogList;
    public List<String> digitalMainList;
    public List<String> digitalList;
    public int selectedAnalogIndex;
    public int digitalSelectedIndex;
    public String selectedUrl;

    /** The preview paths of the faces in assets/watchfaces/<kind>. */
    public static List<String> listFaces(Context context, String kind) {
        // Names digital_1/preview.png, digital_1/bg.png and digital_2 give two entries,
        // watchfaces/digital/digital_1/preview.png and watchfaces/digital/digital_2/preview.png,
        // in listing order.
        List<String> faces = new ArrayList<>();
        try {
            // A face folder's name is the first part of each listed name: some hosts list the
            // files inside the folders ("digital_1/preview.png") rather than the folders.
            for (String name : context.getAssets().list("watchfaces/" + kind)) {
                String face = "watchfaces/" + kind + "/" + name.split("/")[0] + "/preview.png";
                if (!faces.contains(face)) {
                    faces.add(face);
                }
            }
        } catch (IOException e) {
            // An unreadable asset folder ends the caller's setup with an unchecked exception
            // instead of returning an empty list.
            throw new UncheckedIOException(e);
        }
        return faces;
    }

    public SelectWatchBinding getBinding() {
        // Null until onCreate inflates it.
        return binding;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        context = this;
        binding = SelectWatchBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        urlList = listFaces(this, "analog");
        // analogList and urlList refer to the same list object, as do digitalList and
        // digitalMainList.
        analogList = urlList;
        digitalMainList = listFaces(this, "digital");
        digitalList = digitalMainList;
        // The lambda reads watchAdapter at click time, after the assignment, so the item comes
        // from whichever list the adapter holds then.
        watchAdapter = new WatchAdapter(this, position -> selectFace(position, watchAdapter.getItem(position)));
        binding.watchList.setAdapter(watchAdapter);
        binding.analogTab.setOnClickListener(new AnalogWatchClickListener(this));
        binding.digitalTab.setOnClickListener(new DigitalWatchClickListener(this));
        binding.more.setOnClickListener(new MoreMenuClickListener(this));
        // The tab's listener shows its list with the saved face chosen and previewed.
        if (getPreferences().getBoolean("watch_type_digital", false)) {
            binding.digitalTab.performClick();
        } else {
            binding.analogTab.performClick();
        }
    }

    /** Makes the face at position of the open tab's list the chosen one and saves it. */
    public void selectFace(int position, String path) {
        // The digital tab's selected state decides the key. A digital path saved while the analog
        // tab is selected would be stored as an analog position.
        if (binding.digitalTab.isSelected()) {
            digitalSelectedIndex = position;
            getPreferences().putInt("selected_digital_pos", position);
        } else {
            selectedAnalogIndex = position;
            getPreferences().putInt("selected_analog_pos", position);
        }
        selectedUrl = path;
        // The adapter is given the path, which matches because each list's entries are these
        // preview paths.
        watchAdapter.setSelectedItem(path);
        loadPreview(path);
    }

    public void loadPreview(String path) {
        binding.preview.setImageBitmap(WatchAdapter.preview(this, path));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the see-all request is read; a cancelled return changes nothing.
        if (requestCode == SEE_ALL_REQUEST && resultCode == RESULT_OK) {
            // A missing position extra falls back to 0.
            selectFace(data.getIntExtra("position", 0), data.getStringExtra("path"));
        }
    }
}
