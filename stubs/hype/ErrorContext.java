// Stand-in for Compose's error-context element: describes where a failing job ran.
package hype;

public final class ErrorContext implements ContextElement {
    public static final ContextKey KEY = new ContextKey() { };

    public final String description;

    public ErrorContext(String description) {
        this.description = description;
    }

    @Override
    public ContextKey getKey() {
        return KEY;
    }
}
