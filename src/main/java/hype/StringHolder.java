/*
 * Builder that reads and sets the single string of a StringMessage.
 */
package hype;

public final class StringHolder extends GeneratedMessageLiteBuilder {
    public StringHolder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final String getValue() {
        return ((StringMessage)this.instance).getValue();
    }

    public final void setValue(String value) {
        // copyOnWrite runs before setValue touches instance; getValue reads instance without
        // calling it.
        this.copyOnWrite();
        ((StringMessage)this.instance).setValue(value);
    }
}
