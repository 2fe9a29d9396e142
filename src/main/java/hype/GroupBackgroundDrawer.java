/*
 * Paints a filled rounded rectangle behind a view in the accent color from ThemeManager, rounding
 * only the corners chosen at construction. draw() derives the bounds from the view, and
 * drawRoundRect() rebuilds the shared path from those bounds and the cornerRadii array. The Path,
 * both RectF objects and the Paint are reused on every call, so successive draws overwrite the
 * same state. cornerRadii is rebuilt only in updateCornerRadii, so that method must run again
 * after any round* flag changes.
 */
package hype;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import projekt.launcher.R;

public class GroupBackgroundDrawer {
    public final Context context;
    public final Path path = new Path();
    public final RectF roundRect = new RectF();
    public final RectF bounds = new RectF();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int backgroundColor;
    public final int backgroundAlpha;
    public final int groupRadius;
    public boolean roundBottomLeft;
    public boolean roundBottomRight;
    public float[] cornerRadii;
    public boolean roundTopLeft;
    public boolean roundTopRight;

    public GroupBackgroundDrawer(Context context, boolean roundTopLeft, boolean roundTopRight, boolean roundBottomLeft, boolean roundBottomRight) {
        this.context = context;
        context.getColor(android.R.color.holo_blue_bright);
        // The alpha is taken from the same accent color and re-applied in draw after setColor.
        this.backgroundColor = ResultUtils.resolve(ThemeManager.getInstance().accentColor);
        this.backgroundAlpha = Color.alpha(backgroundColor);
        this.roundTopLeft = roundTopLeft;
        this.roundTopRight = roundTopRight;
        this.roundBottomLeft = roundBottomLeft;
        this.roundBottomRight = roundBottomRight;
        // A pixel size that every rounded corner uses for both its x and y radius.
        this.groupRadius = context.getResources().getDimensionPixelSize(R.dimen.all_apps_recycler_view_decorator_group_radius);
        context.getResources().getDimensionPixelSize(R.dimen.all_apps_recycler_view_decorator_result_radius);
        updateCornerRadii();
    }

    /**
     * Reads bounds, so callers must set them first, as draw does.
     */
    public final void drawRoundRect(Canvas canvas) {
        Path path = this.path;
        // Reset first, otherwise each call would add another rectangle to the path drawn before.
        path.reset();
        roundRect.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
        path.addRoundRect(roundRect, cornerRadii, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    /**
     * Fills the eight-value array in Path.addRoundRect order, as x,y pairs for top-left,
     * top-right, bottom-right and bottom-left. For example, with only the top flags set and
     * groupRadius 16, it gives {16,16,16,16,0,0,0,0}.
     */
    public final void updateCornerRadii() {
        float radius;
        float topLeftRadius;
        float topRightRadius;
        float bottomRightRadius;
        float bottomLeftRadius;
        radius = roundTopLeft ? (float) groupRadius : 0f;
        topLeftRadius = radius;
        radius = roundTopRight ? (float) groupRadius : 0f;
        topRightRadius = radius;
        radius = roundBottomRight ? (float) groupRadius : 0f;
        bottomRightRadius = radius;
        if (roundBottomLeft) {
            radius = (float) groupRadius;
        } else {
            radius = 0f;
        }
        bottomLeftRadius = radius;
        cornerRadii = new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};
    }

    public final void draw(Canvas canvas, View view) {
        // A null view draws nothing and leaves paint and bounds untouched.
        if (view == null) {
            return;
        }
        paint.setColor(backgroundColor);
        paint.setAlpha(backgroundAlpha);
        int height = view.getHeight();
        float scaleY = view.getScaleY();
        // Truncated to int. For example, height 101 with scaleY 0.5 gives 50.5, which becomes 50.
        int scaledHeight = (int) ((float) height * scaleY);
        float left = view.getLeft();
        // The top uses getY, which includes translation, while left and right are the layout
        // positions without translation. The bottom is that Y plus the scaled height.
        float top = view.getY();
        float right = view.getRight();
        float bottom = view.getY() + (float) scaledHeight;
        bounds.set(left, top, right, bottom);
        drawRoundRect(canvas);
    }
}
