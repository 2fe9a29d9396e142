// Stand-in for Compose UI's canBeSaved check (not served here): tag 16 tells whether a Bundle can hold a value.
package hype;

import android.os.Parcelable;

import java.io.Serializable;

public final class ValueCollector implements UnaryFunction {
    public ValueCollector(byte tag) {
    }

    @Override
    public Object invoke(Object value) {
        return value == null || value instanceof Parcelable || value instanceof Serializable || value instanceof CharSequence;
    }
}
