package hype;

import android.graphics.Matrix;
import android.graphics.Path;

/** Path transforms. */
public final class PathOps {
    /** The identity transform. */
    public static final Matrix identity = new Matrix();

    private PathOps() {
    }

    /** Scales the path about the origin, then rotates it by the given fraction of a full turn. */
    public static void apply(Path path, float scaleX, float scaleY, float turns) {
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY);
        matrix.postRotate(turns * 360f);
        path.transform(matrix);
    }
}
