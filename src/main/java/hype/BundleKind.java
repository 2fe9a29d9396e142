/*
 * Reads, writes and parses one Bundle value type chosen by the kind byte, names it through KEYS in
 * getKey, and passes the nullable flag to BundleType.
 */
package hype;

import android.os.Bundle;

/** The bundle value kinds: 0 double, 1 boolean, 2 int, 3 long, 4 a string that may be null. */
public final class BundleKind extends BundleType {
    /**
     * Indexed by kind, so kind must be 0 to 4; any other value makes getKey throw
     * ArrayIndexOutOfBoundsException.
     */
    static final String[] KEYS = {"double", "boolean", "integer", "long", "string"};
    public final byte kind;

    public BundleKind(byte kind, boolean nullable) {
        super(nullable);
        this.kind = kind;
    }

    @Override
    public Object read(String key, Bundle args) {
        // Any kind above 3 falls to the string case; for a missing key the numeric getters give 0
        // or false, while the string case gives null.
        switch (kind) {
            case 0:
                return args.getDouble(key);
            case 1:
                return args.getBoolean(key);
            case 2:
                return args.getInt(key);
            case 3:
                return args.getLong(key);
            default:
                return args.getString(key);
        }
    }

    @Override
    public void write(Bundle args, String key, Object value) {
        // Each cast must match the kind: a value of another boxed type throws ClassCastException,
        // and a null value for kinds 0 to 3 throws NullPointerException on unboxing.
        switch (kind) {
            case 0:
                args.putDouble(key, (Double) value);
                break;
            case 1:
                args.putBoolean(key, (Boolean) value);
                break;
            case 2:
                args.putInt(key, (Integer) value);
                break;
            case 3:
                args.putLong(key, (Long) value);
                break;
            default:
                args.putString(key, (String) value);
        }
    }

    @Override
    public String getKey() {
        return KEYS[kind];
    }

    /** Booleans take only "true" or "false"; the nullable kind reads "null" as null. */
    @Override
    public Object fromString(String value) {
        switch (kind) {
            case 0:
                // Parse failures throw NumberFormatException; e.g. "1.5" fails for kind 2 but
                // parses for kind 0.
                return Double.parseDouble(value);
            case 1:
                if (value.equals("true") || value.equals("false")) {
                    return Boolean.parseBoolean(value);
                }
                throw new IllegalArgumentException("Not a boolean: " + value);
            case 2:
                return Integer.parseInt(value);
            case 3:
                return Long.parseLong(value);
            default:
                // This applies whatever the nullable flag is, and the match is exact, so "NULL"
                // stays a string.
                return value.equals("null") ? null : value;
        }
    }
}
