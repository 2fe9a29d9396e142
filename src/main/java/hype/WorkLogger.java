package hype;

/** Log tags for work: "WM-" and the tag, cut to Android's 23-character tag limit. */
public final class WorkLogger {
    public static String tagWithPrefix(String tag) {
        String prefixed = "WM-" + tag;
        return prefixed.length() > 23 ? prefixed.substring(0, 23) : prefixed;
    }
}
