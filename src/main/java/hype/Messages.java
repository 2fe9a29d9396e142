package hype;

import java.util.Locale;

/** Message text formatting, independent of the device locale. */
public final class Messages {
    private Messages() {
    }

    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
