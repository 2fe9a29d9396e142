package hype;

public final class MessageFormatter {
    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    /**
     * origin moved by the fraction of the distance from "from" to "to": origin + (to - from) *
     * fraction. With origin equal to from this is the plain linear interpolation.
     */
    public static float lerp(final float to, final float from, final float fraction, final float origin) {
        return origin + (to - from) * fraction;
    }

    public static StringBuilder startBuilder(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static String finishBuilder(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d).toString();
    }
}
