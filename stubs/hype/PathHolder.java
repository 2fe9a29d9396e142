// Stand-in for Compose UI AndroidPath (not served here): a platform Path with reusable rect and radii.
package hype;

import android.graphics.Path;
import android.graphics.RectF;

public final class PathHolder {
    public final Path path;
    public RectF rect;
    public float[] corners;

    public PathHolder(Path path) {
        this.path = path;
    }
}
