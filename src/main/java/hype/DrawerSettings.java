package hype;

/**
 * App drawer settings of a device profile.
 */
public final class DrawerSettings {
    /**
     * Whether the platform blurs behind the drawer window itself.
     */
    public final boolean blurSupported;

    public DrawerSettings(final boolean blurSupported) {
        this.blurSupported = blurSupported;
    }

    public boolean isBlurSupported() {
        return blurSupported;
    }
}
