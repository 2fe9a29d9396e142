/*
 * Tracks a wallpaper zoom amount in the range 0 to 1 and sends it to a blur/depth controller,
 * using the drag layer's window token. The "wallpaper_zoom" preference decides whether zoom is
 * active. The helper listens for preference changes and reloads when that key changes. setZoom
 * clamps and quantizes its input and calls updateBlur only when the stored amount changes, or
 * resets the amount to 0 when zoom is off. On Android 12+ without usable cross-window blur, a
 * listener is attached to the launcher's root view.
 */
package hype;

import android.app.ActivityManager;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.os.SystemProperties;
import android.view.CrossWindowBlurListeners;
import android.view.View;

import com.android.launcher3.LauncherRootView;
import com.android.launcher3.LauncherUtilities;

import projekt.launcher.R;

public final class WallpaperZoomHelper implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final LauncherFloatProperty DEPTH_PROPERTY = new LauncherFloatProperty(
            Float.TYPE, "depth", (byte) 2);
    public final Host launcher;
    public final BlurController depthController;
    public float zoomAmount;
    public Drawable backgroundDrawable;
    public boolean zoomEnabled;

    public WallpaperZoomHelper(Host launcher) {
        this.launcher = launcher;
        this.depthController = BlurController.create(launcher);
        launcher.getResources().getDimensionPixelSize(R.dimen.background_blur_radius);
        loadZoomPreference();
        Prefs.getInstance().addListener(this);
        // The attach listener is only needed when cross-window blur is not available
        if (!LauncherUtilities.isAndroid12Plus || (CrossWindowBlurListeners.CROSS_WINDOW_BLUR_SUPPORTED
                && ActivityManager.isHighEndGfx()
                && !SystemProperties.getBoolean("persist.sysui.disableBlur", false))) {
            // Returns early below Android 12, and also on Android 12+ when cross-window blur is
            // supported, the device has high-end graphics and the persist.sysui.disableBlur
            // property is not set.
            return;
        }
        LauncherRootView view = (LauncherRootView) launcher.rootView;
        view.addOnAttachStateChangeListener(new BlurAttachListener(this, view));
    }

    /**
     * True if the controller supports depth, or on Android 12+ when cross-window blur is
     * supported, graphics are high-end and blur is not disabled by the system property.
     */
    public final boolean isBlurEnabled() {
        return depthController.isDepthSupported() || (
                LauncherUtilities.isAndroid12Plus &&
                        CrossWindowBlurListeners.CROSS_WINDOW_BLUR_SUPPORTED &&
                        ActivityManager.isHighEndGfx() &&
                                !SystemProperties.getBoolean("persist.sysui.disableBlur", false));
    }

    public final void updateBlur() {
        View dragLayer = launcher.dragLayer;
        // The token is null when there is no drag layer or it is not attached to a window, and
        // then no depth is sent.
        IBinder windowToken = dragLayer != null ? dragLayer.getWindowToken() : null;
        if (windowToken != null) {
            depthController.setDepth(windowToken, zoomAmount);
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (RuntimeHelpers.areEqual(key, "wallpaper_zoom")) {
            loadZoomPreference();
        }
    }

    public final void setZoom(float zoom) {
        float clamped;
        // With zoom disabled, the argument is ignored. The amount is forced to 0, and blur is
        // updated only if it was nonzero before.
        if (!zoomEnabled) {
            if (zoomAmount == 0.0f) {
                return;
            }
            zoomAmount = 0.0f;
            updateBlur();
            return;
        }
        clamped = LauncherUtilities.clampFloat(zoom, 0.0f, 1.0f);
        // Quantize to steps of 1/256
        int steps = (int) (clamped * 256);
        float rounded = steps;
        rounded /= 256;
        // An unchanged quantized value skips the controller call.
        if (Float.compare(zoomAmount, rounded) == 0) {
            return;
        }
        zoomAmount = rounded;
        updateBlur();
    }

    public final void loadZoomPreference() {
        zoomEnabled = Prefs.getInstance().sharedPreferences.getBoolean("wallpaper_zoom", true);
        // zoomAmount ends at 0 in both branches: when enabled, 0 quantizes to 0, and when
        // disabled, setZoom resets to 0. updateBlur runs afterward even if setZoom returned early.
        setZoom(zoomEnabled ? 0.0f : 1.0f);
        updateBlur();
    }
}
