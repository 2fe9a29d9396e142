// Stand-in for a composition's coroutine scope (not served here): work launched after the pass, on the main looper.
package hype;

import android.os.Handler;
import android.os.Looper;

public final class ProducerSource {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void launch(Runnable work) {
        handler.post(work);
    }
}
