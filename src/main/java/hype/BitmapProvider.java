/*
 * Wraps a fixed bitmap so that each createValue call returns a new ValueHolder around a new
 * BitmapHolder.
 */
package hype;

import android.graphics.Bitmap;

public final class BitmapProvider implements ValueProvider {
    public final Bitmap bitmap;

    public BitmapProvider(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public final Object createValue() {
        return new ValueHolder(new BitmapHolder(bitmap), false, 2);
    }
}
