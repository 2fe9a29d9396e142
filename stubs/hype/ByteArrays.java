// Stand-in for protobuf-lite's Internal.EMPTY_BYTE_ARRAY.
package hype;

public final class ByteArrays {
    public static final byte[] EMPTY = new byte[0];
}
