package hype;

/** The base every preset descriptor is built on. */
public final class PresetBase {
    public static final PresetDescriptor descriptor = new PresetDescriptor(null, 0L, new Object[0], null, 0);
}
