package android.app.wallpaper;

// Stand-in for the API 36 platform class WallpaperDescription: Robolectric's WallpaperManager shadow names it, SDK 35's android-all lacks it.
public final class WallpaperDescription {
}
