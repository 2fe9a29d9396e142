// Stand-in for a Compose foundation text edit origin (not served here): the value editing started from.
package hype;

public final class EditOrigin {
    public final Object initialValue;

    public EditOrigin(Object initialValue) {
        this.initialValue = initialValue;
    }
}
