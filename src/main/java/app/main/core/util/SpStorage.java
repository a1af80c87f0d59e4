/*
 * Process-wide singleton over the private SharedPreferences file fm_storage, opened through
 * BaseApp.context on each call, so that context must be set before first use. put picks the typed
 * editor call from the value's runtime type and saves with apply(). A get right after a put in the
 * same process already sees the new value.
 */
package app.main.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.torlavia.nowm.base.BaseApp;

/**
 * Key-value storage of the app, kept in SharedPreferences.
 */
public class SpStorage {

    private static final SpStorage INSTANCE = new SpStorage();

    public static SpStorage getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return BaseApp.context.getSharedPreferences("fm_storage", Context.MODE_PRIVATE);
    }

    /**
     * Stores the value by its type: String, Integer, Long, Boolean or Float; null removes the key.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        // Null deletes the key, which is how remove works; a later get then returns the caller's
        // default.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, Double included, is stored as its toString(), so only getString
            // reads it back: 2.5 is stored as "2.5".
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public void remove(String key) {
        put(key, null);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    /**
     * Reading a key with a getter of another type than it was stored with throws
     * ClassCastException from SharedPreferences.
     */
    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }
}
