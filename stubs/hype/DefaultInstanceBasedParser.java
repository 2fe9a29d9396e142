// Stand-in for protobuf-lite's DefaultInstanceBasedParser (renamed internals, not served): parses through a new builder.
package hype;

public final class DefaultInstanceBasedParser extends Parser {
    public final GeneratedMessageLite defaultInstance;

    public DefaultInstanceBasedParser(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    @Override
    public GeneratedMessageLite parseFrom(byte[] data) {
        return defaultInstance.createBuilder().mergeFrom(data).build();
    }
}
