package hype;

import java.util.ArrayList;
import java.util.List;

/** A preset built on a base descriptor; create() adds it to the base's presets in call order. */
public final class PresetDescriptor {
    public final List<PresetDescriptor> presets = new ArrayList<>();
    public final PresetDescriptor base;
    public final long defaultValue;
    public final Object[] values;
    public final Object extra;
    public final int flags;

    public PresetDescriptor(PresetDescriptor base, long defaultValue, Object[] values, Object extra, int flags) {
        this.base = base;
        this.defaultValue = defaultValue;
        this.values = values;
        this.extra = extra;
        this.flags = flags;
    }

    /** The values are leading, variant, source, setting and trailing, in that order. */
    public static PresetDescriptor create(PresetDescriptor base, long defaultValue, Object leading, Object variant,
            Object source, Object setting, Object trailing, Object extra, int flags) {
        PresetDescriptor descriptor = new PresetDescriptor(base, defaultValue,
                new Object[] {leading, variant, source, setting, trailing}, extra, flags);
        base.presets.add(descriptor);
        return descriptor;
    }
}
