/*
 * Emits an icon pack's preview: invoke reads the context from the composer's local, fetches the
 * pack app's icon through the package manager and emits it as a node.
 */
package hype;

import android.content.Context;
import android.content.pm.PackageManager;

/** Tag 10 draws an icon pack's preview: the pack app's own icon. */
public final class PackIconLoader implements TwoArgFunction {
    public final IconPack pack;

    public PackIconLoader(IconPack pack, byte tag) {
        this.pack = pack;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        Writer writer = (Writer) composer;
        Context context = (Context) writer.consume(LocalContext.INSTANCE);
        try {
            writer.emitNode(context.getPackageManager().getApplicationIcon(pack.packageName));
        } catch (PackageManager.NameNotFoundException e) {
            ErrorReporter.getInstance().report(e);
        }
        return UnitValue.INSTANCE;
    }
}
