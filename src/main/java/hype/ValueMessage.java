/*
 * Message with a name and a one-of value that holds a long, boolean, double, string or Payload
 * message, or nothing. All cases share the one value field, and valueCase records which type it
 * holds, so each getter checks the case and returns a default when another case is set.
 * dynamicMethod serves the message runtime's requests for the default instance, new instances,
 * builders and a lazily built parser.
 */
package hype;

public final class ValueMessage extends GeneratedMessageLite {
    /**
     * Stored case numbers are 0 none, 2 long, 3 boolean, 4 double, 5 string and 6 Payload.
     */
    private int valueCase = 0;
    private Object value;
    private int bitField0;
    private String name = "";
    private static final ValueMessage DEFAULT_INSTANCE = new ValueMessage();
    private static volatile Parser PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(ValueMessage.class, DEFAULT_INSTANCE);
    }

    public static ValueMessageBuilder newBuilder() {
        return (ValueMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    // Maps the stored case to the public case number; 6 means no value is set.
    public final int getValueCase() {
        switch(valueCase) {
            case 0:
                return 6;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            case 6:
                return 5;
            default:
                return 0;
        }
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        // Calling getClass on a null name throws NullPointerException before any field changes.
        name.getClass();
        // The lowest bit of bitField0 marks the name as set.
        bitField0 |= 1;
        this.name = name;
    }

    public final Payload getMessageValue() {
        // Setting another case replaces value, so after setLongValue(5) this returns
        // Payload.EMPTY, not the earlier message.
        return valueCase == 6 ? (Payload)value : Payload.EMPTY;
    }

    public final void setMessageValue(Payload value) {
        value.getClass();
        valueCase = 6;
        this.value = value;
    }

    public final long getLongValue() {
        return valueCase == 2 ? (long)((Long)value) : 0L;
    }

    public final void setLongValue(long value) {
        valueCase = 2;
        this.value = value;
    }

    public final boolean getBooleanValue() {
        return valueCase == 3 ? (Boolean)value : false;
    }

    public final void setBooleanValue(boolean value) {
        valueCase = 3;
        this.value = value;
    }

    public final double getDoubleValue() {
        return valueCase == 4 ? (Double)value : 0.0D;
    }

    public final void setDoubleValue(double value) {
        valueCase = 4;
        this.value = value;
    }

    public final String getStringValue() {
        return valueCase == 5 ? (String)value : "";
    }

    public final void setStringValue(String value) {
        value.getClass();
        valueCase = 5;
        this.value = value;
    }

    @Override
    public final Object dynamicMethod(int method) {
        Object result = null;
        switch(method) {
            case 1:
                result = (byte) 1;
                break;
            case 3:
                result = new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
                break;
            case 4:
                result = new ValueMessage();
                break;
            case 5:
                result = new ValueMessageBuilder(DEFAULT_INSTANCE);
                break;
            case 6:
                result = DEFAULT_INSTANCE;
                break;
            case 7:
                Parser parser = PARSER;
                if (parser == null) {
                    // PARSER is volatile and is checked again under the lock, so at most one
                    // parser is built and a thread that sees it non-null sees it fully built.
                    synchronized (ValueMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                result = parser;
                break;
            default:
                // Any other method number, including 2, throws a NullPointerException.
                throw null;
        }

        return result;
    }
}
