// Stand-in for Compose's PainterResources (not served here): a painter remembered per resource id.
package hype;

import android.content.Context;

public final class Painters {
    public static Painter painterResource(int resId, Composer composer) {
        Context context = (Context) composer.consume(LocalContext.INSTANCE);
        Object remembered = composer.rememberedValue();
        if (remembered == EmptyMarker.EMPTY || ((Painter) remembered).resId != resId) {
            remembered = new Painter(resId, context.getDrawable(resId));
            composer.updateValue(remembered);
        }
        return (Painter) remembered;
    }
}
