/*
 * Wraps one private SharedPreferences file with typed getters and setters. Every write goes
 * through an editor's apply(), so the in-memory value changes at once while the disk write happens
 * in the background. prefs and sharedPreferences are the same object. Every instance opens the
 * same file, so instances made anywhere see the same values.
 */
package helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file ("GrafitiPreferenceBilling"): the purchase state and the chosen
 * faces, shortcuts and complications.
 */
public final class GraffitiPreferences {
    public final SharedPreferences prefs;
    public final SharedPreferences sharedPreferences;

    public GraffitiPreferences(Context context) {
        prefs = context.getSharedPreferences("GrafitiPreferenceBilling", Context.MODE_PRIVATE);
        sharedPreferences = prefs;
    }

    /**
     * Reads false when is_premium was never written.
     */
    public boolean isPurchased() {
        return prefs.getBoolean("is_premium", false);
    }

    /**
     * Same answer as isPurchased, since both read is_premium.
     */
    public boolean isPremium() {
        return isPurchased();
    }

    public void setPremium(boolean premium) {
        putBoolean("is_premium", premium);
    }

    public void setPremiumType(int type) {
        putInt("premium_type", type);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    /**
     * Writes exactly as putInt does.
     */
    public void putValue(String key, int value) {
        putInt(key, value);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
