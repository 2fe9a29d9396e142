package hype;

import android.util.Property;

/** A float property of a launcher object, for animators; tag 2 is the wallpaper zoom depth. */
public final class LauncherFloatProperty extends Property<Object, Float> {
    public LauncherFloatProperty(Class<Float> type, String name, byte kind) {
        super(type, name);
    }

    @Override
    public Float get(Object object) {
        return ((WallpaperZoomHelper) object).zoomAmount;
    }

    @Override
    public void set(Object object, Float value) {
        ((WallpaperZoomHelper) object).setZoom(value);
    }
}
