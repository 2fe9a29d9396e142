/*
 * Draws a bitmap clipped to a rectangle whose top corners are rounded, then fills the same path
 * again with the border paint. Changes to the bounds or the corners mark the cached path invalid
 * through setPathValid, which requests a redraw. draw rebuilds the path lazily from bounds,
 * offsetX and radii. setBitmap installs a clamped BitmapShader on the bitmap paint, and the bitmap
 * is filled only while a shader is set. Alpha is applied to both paints; for the border it is
 * scaled by the border color's own alpha.
 */
package hype;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class RoundedBitmapDrawable extends Drawable {
    
    public int alpha = 255;
    public int borderColor;
    public Bitmap bitmap;
    public boolean pathValid;
    public CornerRadii cornerRadii;
    public final Paint bitmapPaint;
    /**
     * Eight values, an x and a y radius for each corner, in Path.addRoundRect order: top-left,
     * top-right, bottom-right, bottom-left.
     */
    public final float[] radii = new float[8];
    public final RectF bounds;
    public final Path clipPath;
    public final Paint borderPaint;
    /**
     * Horizontal shift that is added to the path when it is built and cancelled by translating the
     * canvas in draw.
     */
    public float offsetX;
    
    public RoundedBitmapDrawable() {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        ColorMatrix colorMatrix = new ColorMatrix();
        // A saturation of 1.2 pushes the bitmap's colours slightly above their original
        // saturation, where 1 would leave them unchanged.
        colorMatrix.setSaturation(1.2f);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));

        Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setColor(borderColor);
        
        bitmapPaint = paint;
        cornerRadii = new CornerRadii(0f, 0f);
        bounds = new RectF();
        clipPath = new Path();
        borderPaint = outlinePaint;
    }

    @Override
    public final int getAlpha() {
        return alpha;
    }

    @Override
    public final void setAlpha(int alpha) {
        this.alpha = alpha;
        bitmapPaint.setAlpha(alpha);
        // Scales the border color's own alpha by the drawable's alpha. For example, alpha 128 with
        // a border alpha of 255 gives (128/255)*255 = 128.0, which is passed to toAlpha.
        borderPaint.setAlpha(ShapePathParser.toAlpha((alpha / 255f) * Color.alpha(borderColor)));
    }

    @Override
    public final void draw(Canvas canvas) {
        // An alpha of 0 skips drawing entirely, including the path rebuild.
        if (alpha != 0) {
            if (!pathValid) {
                clipPath.reset();
                clipPath.addRoundRect(bounds.left + offsetX, bounds.top, bounds.right
                                + offsetX, bounds.bottom, radii, Path.Direction.CW);
                setPathValid(true);
            }
    
            // The path was built shifted right by offsetX, so translating left by the same amount
            // puts it back on bounds; the later translate restores the canvas.
            canvas.translate(-offsetX, 0f);
            if (bitmapPaint.getShader() != null) {
                canvas.drawPath(clipPath, bitmapPaint);
            }
            canvas.drawPath(clipPath, borderPaint);
            canvas.translate(offsetX, 0f);
        }
    }
    
    public final void setBitmap(Bitmap newBitmap) {
        // The shader is replaced only when the bitmap changes. A null bitmap removes the shader,
        // so draw skips the bitmap fill.
        if (!EqualityChecks.areEqual(bitmap, newBitmap)) {
            bitmap = newBitmap;
            bitmapPaint.setShader(newBitmap != null ? new BitmapShader(newBitmap, Shader.TileMode.CLAMP,
                    Shader.TileMode.CLAMP) : null);
        }
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        setRect(left, top, right, bottom);
    }

    public final void setRect(float left, float top, float right, float bottom) {
        // Unchanged bounds return early, which keeps the cached path and avoids a redraw request.
        if (bounds.left == left && bounds.top == top && bounds.right == right
                && bounds.bottom == bottom) {
            return;
        }
        bounds.set(left, top, right, bottom);
        setPathValid(false);
    }

    public final void setPathValid(boolean valid) {
        // Only a change to invalid calls invalidateSelf. Marking the path valid inside draw
        // therefore does not request another frame.
        if (pathValid != valid) {
            pathValid = valid;
            if (!valid) {
                invalidateSelf();
            }
        }
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {}
    
    public final void setCornerRadii(final CornerRadii cornerRadii) {
        // Equal radii leave the path untouched. A null argument fails when its fields are read
        // below.
        if (!this.cornerRadii.equals(cornerRadii)) {
            this.cornerRadii = cornerRadii;
            radii[0] = radii[1] = cornerRadii.topLeft;
            radii[3] = radii[2] = cornerRadii.topRight;
            // The bottom corners stay square. Slots 0-1 take the top-left radius and slots 2-3
            // take the top-right radius.
            radii[4] = radii[5] = radii[6] = radii[7] = 0f;
            setPathValid(false);
        }
    }
}
