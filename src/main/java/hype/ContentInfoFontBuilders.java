/*
 * Static factories that pass their arguments unchanged to the Android ContentInfo.Builder and
 * Font.Builder constructors.
 */
package hype;

import android.content.ClipData;
import android.graphics.fonts.Font;
import android.view.ContentInfo;

public abstract class ContentInfoFontBuilders {
    
    public static ContentInfo.Builder newContentInfoBuilder(ClipData clipData, int source) {
        return new ContentInfo.Builder(clipData, source);
    }
    
    public static Font.Builder newFontBuilder(final Font font) {
        return new Font.Builder(font);
    }
}
