package hype;

/**
 * Per-device settings of a DeviceProfile.
 */
public final class ProfileConfig {
    public final DrawerSettings drawerSettings;

    public ProfileConfig(final DrawerSettings drawerSettings) {
        this.drawerSettings = drawerSettings;
    }
}
