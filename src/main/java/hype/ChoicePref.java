package hype;

/** A preference holding one of a fixed set of string values. */
public final class ChoicePref extends Pref {
    public ChoicePref(String key, String defaultValue) {
        super(key, defaultValue);
    }
}
