package hype;

import android.view.View;
import android.view.ViewGroup;

/** Floating views (sheets, folders) live in the launcher's sheet container. */
public final class FloatingViews {
    private FloatingViews() {
    }

    /** Hides every open floating view, and with remove set also takes it out of the container. */
    public static void closeOpenViews(LauncherHost launcher, boolean remove) {
        ViewGroup container = launcher.sheetContainer;
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            View view = container.getChildAt(i);
            view.setVisibility(View.GONE);
            if (remove) {
                container.removeViewAt(i);
            }
        }
    }
}
