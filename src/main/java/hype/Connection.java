/*
 * Bundles settings, an option flag, a scale factor, a callback and a stepper into one immutable
 * record.
 */
package hype;

public final class Connection {
    public final Settings settings;
    public final boolean option;
    /**
     * Stored as given; nothing here checks its range.
     */
    public final float factor;
    public final ConnectionCallback callback;
    public final Stepper stepper;

    public Connection(Settings settings, boolean option, float factor, ConnectionCallback callback, Stepper stepper) {
        this.settings = settings;
        this.option = option;
        this.factor = factor;
        this.callback = callback;
        this.stepper = stepper;
    }
}
