// Stand-in for protobuf-lite's Parser (renamed internals, not served): turns bytes into a message.
package hype;

public abstract class Parser {
    public abstract GeneratedMessageLite parseFrom(byte[] data);
}
