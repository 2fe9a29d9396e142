package hype;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.IBinder;

/** Sends the launcher's depth to the wallpaper as zoom-out. */
public final class BlurController {
    public final WallpaperManager wallpaperManager;
    /** The depth last sent. */
    public float depth;

    public BlurController(WallpaperManager wallpaperManager) {
        this.wallpaperManager = wallpaperManager;
    }

    public static BlurController create(Context context) {
        return new BlurController(WallpaperManager.getInstance(context));
    }

    /** True when the system scales the wallpaper when zooming out, so depth shows. */
    public boolean isDepthSupported() {
        return Resources.getSystem().getFloat(
                com.android.internal.R.dimen.config_wallpaperMaxScale) > 1f;
    }

    public void setDepth(IBinder windowToken, float depth) {
        this.depth = depth;
        wallpaperManager.setWallpaperZoomOut(windowToken, depth);
    }
}
