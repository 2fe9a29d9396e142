/*
 * Abstract ContextWrapper that is constructed with a null base context, plus a static check that
 * reads a context's resources and tests whether they are WrappedResources.
 */
package hype;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class AppCompatContextWrapper extends ContextWrapper {
    public static final Object EMPTY = null;

    public static void checkContext(Context base) {
        if (!(base.getResources() instanceof WrappedResources)) {
            base.getResources();
        }

    }

    protected AppCompatContextWrapper() {
        super(null);
    }

}
