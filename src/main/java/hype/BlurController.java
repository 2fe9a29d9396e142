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
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("config_wallpaperMaxScale", "dimen", "android");
        return id != 0 && resources.getFloat(id) > 1f;
    }

    public void setDepth(IBinder windowToken, float depth) {
        this.depth = depth;
        wallpaperManager.setWallpaperZoomOut(windowToken, depth);
    }
}
