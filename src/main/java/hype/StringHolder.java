package hype;

public final class StringHolder extends GeneratedMessageLiteBuilder {
    public StringHolder(GeneratedMessageLite builder) {
        super(builder);
    }

    public final String getValue() {
        return ((StringMessage)this.instance).getValue();
    }

    public final void setValue(String str) {
        this.copyOnWrite();
        StringMessage cache = (StringMessage)this.instance;
        cache.setValue(str);
    }
}
