package hype;

import android.graphics.Bitmap;

/** Turns an item's icon into the one a view shows. */
public interface IconProcessor {
    Bitmap process(Bitmap icon, boolean onDesktop, boolean badged, boolean themed);
}
