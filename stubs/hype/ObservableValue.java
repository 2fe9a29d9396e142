// Stand-in for AndroidX MutableLiveData (not served here): set on the main thread, or posted to it.
package hype;

import android.os.Handler;
import android.os.Looper;

public class ObservableValue {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private volatile Object value;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot invoke setValue on a background thread");
        }
        this.value = value;
    }

    public void postValue(Object value) {
        MAIN.post(() -> setValue(value));
    }
}
