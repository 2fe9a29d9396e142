// Stand-in for Material top app bar settings (not served here): how the title is arranged.
package hype;

public final class LayoutSettings {
    public final HorizontalPositioner positioner;

    public LayoutSettings(HorizontalPositioner positioner) {
        this.positioner = positioner;
    }
}
