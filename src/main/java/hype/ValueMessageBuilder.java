/*
 * A chained builder: each setter calls copyOnWrite, changes the builder's instance and returns
 * this. valueType maps a one-of field number to the Java class of its value.
 */
package hype;

/** Builder of ValueMessage; the value one-of holds long, boolean, double, string or message under fields 2 to 6. */
public final class ValueMessageBuilder extends GeneratedMessageLiteBuilder {
    public ValueMessageBuilder(ValueMessage defaultInstance) {
        super(defaultInstance);
    }

    public ValueMessageBuilder setName(String name) {
        // copyOnWrite comes before the set so the change goes to the instance it prepares.
        copyOnWrite();
        ((ValueMessage) instance).setName(name);
        return this;
    }

    public ValueMessageBuilder setLongValue(long value) {
        copyOnWrite();
        ((ValueMessage) instance).setLongValue(value);
        return this;
    }

    public ValueMessageBuilder setMessageValue(Payload value) {
        copyOnWrite();
        ((ValueMessage) instance).setMessageValue(value);
        return this;
    }

    @Override
    public Class valueType(int number) {
        // Example: valueType(5) gives String.class, and any number outside 2 to 6 gives null.
        switch (number) {
            case 2:
                return Long.class;
            case 3:
                return Boolean.class;
            case 4:
                return Double.class;
            case 5:
                return String.class;
            case 6:
                return Payload.class;
            default:
                return null;
        }
    }
}
