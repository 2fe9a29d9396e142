package hype;

/** A preference holding a string. */
public final class StringPreference extends Pref {
    public StringPreference(String key, String defaultValue) {
        super(key, defaultValue);
    }
}
