/*
 * Wraps one built identifier string in a final field.
 */
package hype;

/** A built identifier. */
public final class Identifier {
    public final String value;

    public Identifier(String value) {
        this.value = value;
    }
}
