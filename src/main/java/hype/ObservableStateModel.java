/*
 * Holds flags and value slots for an observable model. The shown logic publishes a boolean pending
 * flag through a value that is created lazily. It also reports active flags from whether an
 * observer is present.
 */
package hype;

import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public class ObservableStateModel extends BaseModel {
    public boolean allowNull;
    public ValueMapper mapper;
    public Dispatcher dispatcher;
    /**
     * isActive is the only flag that starts true; every other boolean starts false.
     */
    public boolean isActive = true;
    public ObservableValue dirtyValue;
    public boolean hasActiveObservers;
    public boolean dispatchPending;
    public boolean isPosted;
    public boolean isSet;
    public ObservableValue errorValue;
    public boolean isInitialized;
    public String tag;
    public ObservableValue postedValue;
    public Executor executor;
    public ActiveObserver activeObserver;
    public ObservableValue liveValue;
    public ObservableValue mainValue;
    public LifecycleSource lifecycle;
    public ObservableValue cachedValue;
    public ObservableValue pendingPost;
    public WeakReference ownerRef;
    public ObservableValue pendingValue;
    public ObserverCallback observer;
    public byte generation = 0;

    // Sets directly on the main thread, posts from any other thread
    public static void dispatchValue(ObservableValue target, Object value) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            target.setValue(value);
        } else {
            target.postValue(value);
        }
    }

    /**
     * Creates postedValue on the first call and reuses it afterwards, so observers of that value
     * see every later flag.
     */
    public final void setPendingFlag(boolean flag) {
        ObservableValue postedValue = this.postedValue;
        if (postedValue == null) {
            postedValue = new ObservableValue();
            this.postedValue = postedValue;
        }
        // The flag is boxed with Boolean.valueOf. Off the main thread the update is posted instead
        // of being applied at once.
        dispatchValue(postedValue, Boolean.valueOf(flag));
    }

    /**
     * Returns 255, all eight low bits set, while an activeObserver exists, and 0 otherwise. It
     * does not consult isActive.
     */
    public final int getActiveFlags() {
        if (this.activeObserver != null) {
            return 255;
        }
        return 0;
    }
}
