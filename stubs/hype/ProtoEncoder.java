// Stand-in for Firebase encoders' protobuf encoder context (renamed, not served): writes wire format through protobuf-javalite.
package hype;

import com.google.protobuf.CodedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

public final class ProtoEncoder implements EncoderContext {
    public static final int MAP_KEY_FIELD = 1;
    public static final int MAP_VALUE_FIELD = 2;
    public static final ValueEncoder MAP_ENTRY_ENCODER = new MapEntryEncoder((byte) 0);
    public final CodedOutputStream out;

    public ProtoEncoder(OutputStream stream) {
        this.out = CodedOutputStream.newInstance(stream);
    }

    /** Encodes the value with the encoder into a new byte array. */
    public static byte[] encode(Object value, ValueEncoder encoder) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ProtoEncoder context = new ProtoEncoder(bytes);
        encoder.encode(value, context);
        context.out.flush();
        return bytes.toByteArray();
    }

    /** A map becomes one nested entry message per entry; null adds nothing. */
    @Override
    public EncoderContext add(int field, Object value) throws IOException {
        if (value instanceof Map) {
            for (Object entry : ((Map) value).entrySet()) {
                out.writeByteArray(field, encode(entry, MAP_ENTRY_ENCODER));
            }
        } else if (value instanceof String) {
            // Empty strings, zero numbers and false are still written here, while the Firebase
            // encoder skips such default values.
            out.writeString(field, (String) value);
        } else if (value instanceof Integer || value instanceof Long) {
            out.writeInt64(field, ((Number) value).longValue());
        } else if (value instanceof Double) {
            out.writeDouble(field, (Double) value);
        } else if (value instanceof Boolean) {
            out.writeBool(field, (Boolean) value);
        } else if (value instanceof byte[]) {
            out.writeByteArray(field, (byte[]) value);
        } else if (value != null) {
            // Collections, floats and nested objects end up here and throw, while the Firebase
            // encoder writes collections as repeated fields and objects through their registered
            // encoders.
            throw new EncoderException("Couldn't find encoder for type " + value.getClass().getCanonicalName(), 0);
        }
        return this;
    }
}
