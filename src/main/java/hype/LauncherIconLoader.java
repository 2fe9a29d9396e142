package hype;

import android.content.Context;

import java.util.Map;

/**
 * Draws a preview: tag 10 the default pack's (this app's own icon), a shape entry its path data
 * with its name.
 */
public final class LauncherIconLoader implements TwoArgFunction {
    public final Context context;
    public final Object value;
    public final byte tag;

    public LauncherIconLoader(Context context, String name, byte tag) {
        this.context = context;
        this.value = name;
        this.tag = tag;
    }

    public LauncherIconLoader(Map.Entry shape, Context context) {
        this.context = context;
        this.value = shape;
        this.tag = 0;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        Writer writer = (Writer) composer;
        if (tag == 10) {
            writer.emitNode(context.getApplicationInfo().loadIcon(context.getPackageManager()));
        } else {
            Map.Entry shape = (Map.Entry) value;
            writer.emitNode(new Choice(shape.getKey(), shape.getValue()));
        }
        return UnitValue.INSTANCE;
    }
}
