/*
 * Defines typed codecs that read and write values under string keys in an Android Bundle, with
 * shared kinds for double, boolean, int, long and one nullable kind.
 */
package hype;

import android.os.Bundle;

public abstract class BundleType {
    public static final BundleKind INT = new BundleKind((byte) 2, false);
    public static final BundleKind LONG = new BundleKind((byte) 3, false);
    public static final BundleKind BOOLEAN = new BundleKind((byte) 1, false);
    public static final BundleKind DOUBLE = new BundleKind((byte) 0, false);
    public static final BundleKind NULLABLE_VALUE = new BundleKind((byte) 4, true);

    public final boolean nullable;

    public BundleType(boolean nullable) {
        this.nullable = nullable;
    }

    public abstract Object read(String key, Bundle args);

    public abstract void write(Bundle args, String key, Object value);

    /**
     * By default the saved state is ignored and the result comes from fromString applied to the
     * key; subclasses can override this to use the saved state.
     */
    public Object restore(Object savedState, String key) {
        return this.fromString(key);
    }

    public abstract String getKey();

    @Override
    public final String toString() {
        return this.getKey();
    }

    public abstract Object fromString(String key);
}
