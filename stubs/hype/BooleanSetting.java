// Stand-in for a Compose UI window property (not served here): a boolean setting.
package hype;

public final class BooleanSetting {
    public final Boolean value;
    public final byte tag;

    public BooleanSetting(Boolean value, byte tag) {
        this.value = value;
        this.tag = tag;
    }
}
