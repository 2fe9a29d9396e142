// Stand-in for AndroidX core WindowInsetsCompat.BuilderImpl (not served here): pending per-type insets and carried data.
package hype;

public abstract class InsetsBuilderBase {
    /** Index 0 status bars, 1 navigation bars, 2 system gestures, 3 mandatory system gestures, 4 tappable element. */
    public InsetValues[] pendingInsets;
    public Object rootViewData;
    public Object displayData;

    public InsetsBuilderBase() {
    }

    public InsetsBuilderBase(InsetsWrapper source) {
        this.rootViewData = source.impl.rootViewData;
        this.displayData = source.impl.displayData;
    }

    public abstract void setSystemWindowInsets(InsetValues insets);

    public abstract void setSystemGestureInsets(InsetValues insets);

    public abstract void setMandatorySystemGestureInsets(InsetValues insets);

    public abstract void setTappableElementInsets(InsetValues insets);

    public abstract void setStableInsets(InsetValues insets);

    public abstract InsetsWrapper buildInsets();

    public void setInsets(int type, InsetValues insets) {
        if (pendingInsets == null) {
            pendingInsets = new InsetValues[5];
        }
        pendingInsets[type] = insets;
    }

    /** System window insets take the larger of status and navigation bars; the others map one to one. */
    public void applyPendingInsets() {
        InsetValues[] pending = pendingInsets;
        if (pending == null) {
            return;
        }
        if (pending[0] != null && pending[1] != null) {
            setSystemWindowInsets(InsetValues.max(pending[0], pending[1]));
        } else if (pending[0] != null || pending[1] != null) {
            setSystemWindowInsets(pending[0] != null ? pending[0] : pending[1]);
        }
        if (pending[2] != null) setSystemGestureInsets(pending[2]);
        if (pending[3] != null) setMandatorySystemGestureInsets(pending[3]);
        if (pending[4] != null) setTappableElementInsets(pending[4]);
    }
}
