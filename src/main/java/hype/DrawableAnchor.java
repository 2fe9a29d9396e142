/*
 * Places a drawable from the theme at its intrinsic size inside a rectangle, at fractional offsets
 * of the rectangle's width and height.
 */
package hype;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;

public final class DrawableAnchor {
    public final Drawable drawable;

    public final float offsetX;
    public final float offsetY;

    public int inset;

    public DrawableAnchor(ContextThemeWrapper context, int resId, float offsetX, float offsetY) {
        this.drawable = context.getDrawable(resId);
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public final void positionBounds(Rect rect) {
        Drawable drawable = this.drawable;
        int intrinsicW = drawable.getIntrinsicWidth();
        int intrinsicH = drawable.getIntrinsicHeight();
        int left = rect.left + (int) (rect.width() * offsetX);
        int top = rect.top + (int) (rect.height() * offsetY);
        // For example, rect left 0 and width 100 with offsetX 0.5 and intrinsic width 20 gives
        // bounds from 40 to 60, centred on x=50; vertically, the top edge sits at the offset
        // rather than being centred.
        drawable.setBounds(left - intrinsicW / 2, top, left - intrinsicW / 2 + intrinsicW, top + intrinsicH);
    }
}
