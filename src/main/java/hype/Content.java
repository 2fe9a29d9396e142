/*
 * Wraps one built string value in an immutable object.
 */
package hype;

/** Built content. */
public final class Content {
    public final String value;

    public Content(String value) {
        this.value = value;
    }
}
