/*
 * Reads and writes one key of the store from Prefs.getInstance, typing each write by the value's
 * runtime class.
 */
package hype;

import android.content.SharedPreferences;

/** One preference of the app's store: its key and the value it has while unset. */
public class Pref {
    public final String key;
    public final Object defaultValue;

    public Pref(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final Object get() {
        // Unset keys are absent from getAll, so they yield the default.
        Object value = Prefs.getInstance().sharedPreferences.getAll().get(key);
        return value != null ? value : defaultValue;
    }

    public final void set(Object value) {
        SharedPreferences.Editor editor = Prefs.getInstance().sharedPreferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            // Any other value is cast to String, so a value of another type throws
            // ClassCastException.
            editor.putString(key, (String) value);
        }
        editor.apply();
    }
}
