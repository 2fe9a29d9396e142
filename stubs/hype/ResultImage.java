// Stand-in for an image loader's image (not served here).
package hype;

import android.graphics.drawable.Drawable;

public final class ResultImage {
    public ResultImage(Drawable drawable) {
    }
}
