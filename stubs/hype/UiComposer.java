// Stand-in for Compose's Composer as compose-ui code calls it (not served here): leads to Writer.
package hype;

import android.content.Context;

public final class UiComposer extends Writer {
    public UiComposer(Context context) {
        super(context);
    }

    public boolean shouldRender(int force, boolean mayHaveChanged) {
        return shouldExecute(force, mayHaveChanged);
    }

    public Object nextSlot() {
        return rememberedValue();
    }

    public void updateSlot(Object value) {
        updateValue(value);
    }

    public boolean instanceChanged(Object value) {
        return changedInstance(value);
    }

    public boolean valueChanged(Object value) {
        return changed(value);
    }

    public void skipGroup() {
        skipToGroupEnd();
    }
}
