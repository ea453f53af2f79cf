/*
 * A base Activity shared by the phone screens. It creates one GraffitiPreferences and one
 * GraffitiConnectionHelper lazily, on first request, and keeps the watch-state flags that
 * subclasses and their listeners set and read. preferences() and getPreferences() return the same
 * instance as getPrefs(). onCreate derives basePath from the selected_url_list extra.
 */
package syvatia.streetartwatchface.youngstergraffitiartonwatch.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.Bundle;

import helpers.GraffitiPreferences;

import syvatia.streetartwatchface.youngstergraffitiartonwatch.GraffitiConnectionHelper;
import syvatia.streetartwatchface.youngstergraffitiartonwatch.shortcut.GraffitiAppShortCut;

/**
 * What the phone screens share: the preferences, the watch connection and its state, and the
 * asset folder of the face passed in "selected_url_list".
 */
public class GraffitiBaseActivity extends Activity {
    public String basePath;
    public boolean hasUnsavedChanges;
    public boolean watchConnected;
    public boolean appInstalledOnWatch;
    private GraffitiPreferences prefs;
    private GraffitiConnectionHelper wearHelper;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String url = getIntent().getStringExtra("selected_url_list");
        // basePath stays null without the extra. Otherwise it is the text before the last slash,
        // so watchfaces/analog/a1/preview.png gives watchfaces/analog/a1. A value with no slash
        // gives an empty string, because lastIndexOf returns -1 and max clamps it to 0.
        if (url != null) {
            basePath = url.substring(0, Math.max(0, url.lastIndexOf('/')));
        }
    }

    public GraffitiPreferences getPrefs() {
        if (prefs == null) {
            prefs = new GraffitiPreferences(this);
        }
        return prefs;
    }

    public GraffitiPreferences preferences() {
        return getPrefs();
    }

    public GraffitiPreferences getPreferences() {
        return getPrefs();
    }

    public GraffitiConnectionHelper getWearHelper() {
        if (wearHelper == null) {
            wearHelper = new GraffitiConnectionHelper(this);
        }
        return wearHelper;
    }

    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A device with no Bluetooth adapter counts as disabled.
        return adapter != null && adapter.isEnabled();
    }

    public String getShortcutName(int app) {
        return GraffitiAppShortCut.getShortCutType(app);
    }
}
