package hype;

/**
 * The profile of the device the launcher lays itself out for. getInstance, getCurrent and
 * current all give the one current profile, null until one is set; its state holds the icon packs.
 */
public class DeviceProfile {
    private static volatile DeviceProfile instance;
    public final ProfileConfig config;
    public final GridProfile gridProfile;
    public final IconPackState state = new IconPackState();

    public DeviceProfile(final ProfileConfig config, final GridProfile gridProfile) {
        this.config = config;
        this.gridProfile = gridProfile;
    }

    public static DeviceProfile getInstance() {
        return instance;
    }

    public static DeviceProfile getCurrent() {
        return getInstance();
    }

    public static DeviceProfile current() {
        return getInstance();
    }

    public static void setInstance(final DeviceProfile profile) {
        instance = profile;
    }

    public GridProfile getGridProfile() {
        return gridProfile;
    }

    public final IconPackState getState() {
        return state;
    }
}
