// Stand-in for AndroidX FragmentManager (not served): holds added fragments; commits run on the main looper.
package hype;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public final class FragmentManager {
    public final Context context;
    public final List<BaseFragment> fragments = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public FragmentManager(Context context) {
        this.context = context;
    }
}
