package hype;

import com.google.protobuf.ByteString;

/** An embedded message kept as its encoded bytes. */
public final class Payload {
    public static final Payload EMPTY = new Payload(ByteString.EMPTY);
    public final ByteString bytes;

    public Payload(ByteString bytes) {
        this.bytes = bytes;
    }
}
