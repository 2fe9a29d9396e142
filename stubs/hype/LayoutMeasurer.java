// Stand-in for Compose UI MeasurePolicy (not served here): measures intrinsic requests into a layout.
package hype;

import java.util.List;

public interface LayoutMeasurer {
    MeasuredLayout measure(LayoutDirectionScope scope, List measureRequests, long constraints);
}
