/*
 * Lists the faces of the kind saved in watch_type_digital through the chooser's listFaces, so
 * positions here match the chooser's list of that kind. The faces go into a WatchAdapter whose
 * clicks go to WatchFacePickListener.
 */
package syvatia.streetartwatchface.youngstergraffitiartonwatch.activity;

import android.os.Bundle;

import java.util.List;

import adapters.WatchAdapter;

import app.listeners.WatchFacePickListener;

import databinding.SeeAllBinding;

/**
 * Every face of the chooser's open kind (watch_type_digital); a tap returns its position and path
 * to the chooser.
 */
public class GraffitiSeeAllWatchFacesActivity extends GraffitiBaseActivity {
    public List<String> watchFacePaths;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SeeAllBinding binding = SeeAllBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        watchFacePaths = GraffitiSelectWatchBGActivity.listFaces(this,
                getPreferences().getBoolean("watch_type_digital", false) ? "digital" : "analog");
        WatchAdapter adapter = new WatchAdapter(this, new WatchFacePickListener(this));
        adapter.setItems(watchFacePaths);
        binding.watchList.setAdapter(adapter);
    }
}
