// Stand-in for AndroidX MutableLiveData (not served here): set on the main thread, or posted to it.
package hype;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class ObservableValue {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public final List<Consumer<Object>> observers = new ArrayList<>();
    private volatile Object value;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot invoke setValue on a background thread");
        }
        this.value = value;
        for (Consumer<Object> observer : new ArrayList<>(observers)) {
            observer.accept(value);
        }
    }

    public void postValue(Object value) {
        MAIN.post(() -> setValue(value));
    }
}
