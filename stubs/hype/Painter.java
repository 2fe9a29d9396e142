// Stand-in for Compose's Painter (not served here): the drawable behind a resource id.
package hype;

import android.graphics.drawable.Drawable;

public final class Painter {
    public final int resId;
    public final Drawable drawable;

    public Painter(int resId, Drawable drawable) {
        this.resId = resId;
        this.drawable = drawable;
    }
}
