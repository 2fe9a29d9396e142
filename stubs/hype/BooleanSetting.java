// Stand-in for a Compose UI window property (not served here): a boolean setting.
package hype;

public final class BooleanSetting {
    public final Boolean value;

    public BooleanSetting(Boolean value, byte tag) {
        this.value = value;
    }
}
