/*
 * Exposes a Drawable's alpha as a named Property so animators can read and set it.
 */
package hype;

import android.graphics.drawable.Drawable;
import android.util.Property;

/**
 * Drawable properties for animators.
 */
public final class DrawableProperties {
    public static final Property<Drawable, Integer> ALPHA = new Property<Drawable, Integer>(Integer.class, "alpha") {
        @Override
        public Integer get(Drawable drawable) {
            return drawable.getAlpha();
        }

        @Override
        public void set(Drawable drawable, Integer alpha) {
            // Unboxing means a null alpha throws NullPointerException; Drawable alpha is meant to
            // lie between 0 and 255.
            drawable.setAlpha(alpha);
        }
    };
}
