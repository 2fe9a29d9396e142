package hype;

/** Checks header names and values before they are stored. */
public final class Binder {
    private Binder() {
    }

    /** A name must be non-empty printable ASCII without spaces (33 to 126). */
    public static void validateName(String name) {
        if (name.isEmpty()) {
            ErrorReporter.fail("name is empty");
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c < 33 || c > 126) {
                ErrorReporter.fail(Messages.format("Unexpected char %#04x at %d in header name: %s", (int) c, i, name));
            }
        }
    }

    /** A value may hold tab and printable ASCII (32 to 126). */
    public static void validateValue(String value, String name) {
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c != '\t' && (c < 32 || c > 126)) {
                ErrorReporter.fail(Messages.format("Unexpected char %#04x at %d in %s value: %s", (int) c, i, name, value));
            }
        }
    }
}
