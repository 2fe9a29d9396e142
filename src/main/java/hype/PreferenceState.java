package hype;

import android.content.SharedPreferences;

/** The value of one preference as composition state, updated when the store changes it. */
public final class PreferenceState extends MutableState implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final Pref pref;

    public PreferenceState(Pref pref) {
        super(pref.get());
        this.pref = pref;
        Prefs.getInstance().sharedPreferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (pref.key.equals(key)) {
            setValue(pref.get());
        }
    }
}
