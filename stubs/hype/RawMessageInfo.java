// Stand-in for protobuf-lite's RawMessageInfo (renamed internals, not served): the schema a message declares.
package hype;

public final class RawMessageInfo {
    public RawMessageInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
    }
}
