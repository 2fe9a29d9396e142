// Stand-in for a Compose foundation text edit state (not served here): selection indices and values.
package hype;

public final class EditState {
    public final EditOrigin origin;
    public int primaryIndex;
    public int secondaryIndex;
    public Object currentValue;

    public EditState(EditOrigin origin) {
        this.origin = origin;
        this.currentValue = origin.initialValue;
    }
}
