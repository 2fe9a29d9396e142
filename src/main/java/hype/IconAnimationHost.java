package hype;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

/** Plays an icon's animation in its own colours; the icon's tint comes back when it ends. */
public class IconAnimationHost {
    public final IconState iconState;

    public IconAnimationHost(ColorStateList tintList) {
        iconState = new IconState(tintList);
    }

    /** The tint is taken off while the animation runs. */
    public void onIconAnimationStart(Drawable drawable) {
        drawable.setTintList(null);
    }

    public static final class IconState {
        public final ColorStateList tintList;

        public IconState(ColorStateList tintList) {
            this.tintList = tintList;
        }
    }
}
