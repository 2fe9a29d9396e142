package hype;

/** The one device profile; its state holds the icon packs. */
public final class DeviceProfile {
    private static DeviceProfile instance;
    public final IconPackState state = new IconPackState();

    public static synchronized DeviceProfile getInstance() {
        if (instance == null) {
            instance = new DeviceProfile();
        }
        return instance;
    }

    public static DeviceProfile current() {
        return getInstance();
    }

    public final IconPackState getState() {
        return state;
    }
}
