/*
 * Builds window insets by forwarding each inset type to a platform WindowInsets.Builder. It then
 * wraps the built result together with data held by the base class. You can start from an empty
 * builder or from a copy of an existing wrapper's insets, call the setters, and finish with
 * buildInsets.
 */
package hype;

import android.view.WindowInsets;

public class PlatformInsetsBuilder extends InsetsBuilderBase {
    public final WindowInsets.Builder builder;

    public PlatformInsetsBuilder() {
        this.builder = EmptyInsetsBuilders.create();
    }

    public PlatformInsetsBuilder(InsetsWrapper source) {
        super(source);
        WindowInsets windowInsets = source.toWindowInsets();
        // Falls back to an empty builder when the source has no platform WindowInsets.
        this.builder = windowInsets != null ? InsetsBuilderCopies.from(windowInsets) : EmptyInsetsBuilders.create();
    }

    @Override
    public void setTappableElementInsets(InsetValues insets) {
        // Each setter converts the values to platform insets and stores them on the builder;
        // nothing takes effect until buildInsets.
        this.builder.setTappableElementInsets(insets.toPlatformInsets());
    }

    @Override
    public void setSystemGestureInsets(InsetValues insets) {
        this.builder.setSystemGestureInsets(insets.toPlatformInsets());
    }

    @Override
    public void setSystemWindowInsets(InsetValues insets) {
        this.builder.setSystemWindowInsets(insets.toPlatformInsets());
    }

    @Override
    public InsetsWrapper buildInsets() {
        // applyPendingInsets runs before build, so its effect on the builder appears in the
        // result.
        applyPendingInsets();
        InsetsWrapper result = InsetsWrapper.wrap(this.builder.build(), null);
        InsetsImpl impl = result.impl;
        impl.setInsetsArray(this.pendingInsets);
        // Root insets are cleared on the result, while pendingInsets, rootViewData and displayData
        // are copied over from this builder.
        impl.setRootInsets(null);
        impl.setRootViewData(this.rootViewData);
        impl.setDisplayData(this.displayData);
        return result;
    }

    @Override
    public void setStableInsets(InsetValues insets) {
        this.builder.setStableInsets(insets.toPlatformInsets());
    }

    @Override
    public void setMandatorySystemGestureInsets(InsetValues insets) {
        this.builder.setMandatorySystemGestureInsets(insets.toPlatformInsets());
    }
}
