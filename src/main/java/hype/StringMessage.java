/*
 * A message with one string field built around a shared default instance: the static block
 * registers it, newBuilder gets builders from it, and dynamicMethod answers requests by number for
 * a new instance, a builder, the default or the parser.
 */
package hype;

/** A message holding one string, field 1; StringHolder is its builder. */
public final class StringMessage extends GeneratedMessageLite {
    private String value = "";
    private static final StringMessage DEFAULT_INSTANCE = new StringMessage();
    private static final Parser PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);

    static {
        // Static initialisers run in text order, so DEFAULT_INSTANCE and PARSER are already set
        // when this registers.
        GeneratedMessageLite.registerDefaultInstance(StringMessage.class, DEFAULT_INSTANCE);
    }

    public static StringHolder newBuilder() {
        return (StringHolder) DEFAULT_INSTANCE.createBuilder();
    }

    public final String getValue() {
        return value;
    }

    public final void setValue(String value) {
        // getClass() throws NullPointerException on null, so null is refused before the field
        // changes.
        value.getClass();
        this.value = value;
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method) {
            case 4:
                return new StringMessage();
            case 5:
                return new StringHolder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
