// Stand-in for protobuf-lite's GeneratedMessageLite (renamed internals, not served): wire format through protobuf-javalite's coded streams.
package hype;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Fields are found by reflection: plain fields are numbered 1, 2, ... in declaration order (bit
 * fields left out); a one-of value {@code x} paired with {@code xCase} goes under the number its
 * case holds, and its type on reading comes from the builder.
 */
public abstract class GeneratedMessageLite {
    public static final Map<Class, GeneratedMessageLite> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class type, GeneratedMessageLite instance) {
        DEFAULT_INSTANCES.put(type, instance);
    }

    /** 1 memoized initialized flag, 3 message info, 4 new instance, 5 new builder, 6 default instance, 7 parser. */
    public abstract Object dynamicMethod(int method);

    public final GeneratedMessageLiteBuilder createBuilder() {
        return (GeneratedMessageLiteBuilder) dynamicMethod(5);
    }

    public final Parser getParserForType() {
        return (Parser) dynamicMethod(7);
    }

    public final byte[] toByteArray() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            writeTo(out);
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public final void writeTo(CodedOutputStream out) throws IOException {
        int number = 0;
        for (Field field : fields()) {
            Field caseField = caseField(field);
            Object value = get(field, this);
            if (caseField == null) {
                number++;
                if (!value.equals(get(field, DEFAULT_INSTANCES.get(getClass())))) {
                    write(out, number, value);
                }
            } else if ((Integer) get(caseField, this) != 0) {
                write(out, (Integer) get(caseField, this), value);
            }
        }
    }

    final void mergeFrom(CodedInputStream in, GeneratedMessageLiteBuilder builder) throws IOException {
        List<Field> plain = new ArrayList<>();
        Field oneof = null;
        for (Field field : fields()) {
            if (caseField(field) == null) {
                plain.add(field);
            } else {
                oneof = field;
            }
        }
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            int number = tag >>> 3;
            Class type = builder.valueType(number);
            try {
                // The wire type in the tag is not checked. The value is read as the field's
                // declared type, whereas protobuf-lite treats a mismatched wire type as an unknown
                // field.
                if (number <= plain.size()) {
                    plain.get(number - 1).set(this, read(in, plain.get(number - 1).getType()));
                } else if (oneof != null && type != null) {
                    oneof.set(this, read(in, type));
                    caseField(oneof).setInt(this, number);
                } else {
                    // An unknown field number is skipped and dropped here, unlike protobuf-lite,
                    // which keeps unknown fields and writes them back when the message is
                    // serialized.
                    in.skipField(tag);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static void write(CodedOutputStream out, int number, Object value) throws IOException {
        if (value instanceof String) {
            out.writeString(number, (String) value);
        } else if (value instanceof Long) {
            out.writeInt64(number, (Long) value);
        } else if (value instanceof Integer) {
            out.writeInt32(number, (Integer) value);
        } else if (value instanceof Boolean) {
            out.writeBool(number, (Boolean) value);
        } else if (value instanceof Double) {
            out.writeDouble(number, (Double) value);
        } else {
            out.writeBytes(number, ((Payload) value).bytes);
        }
    }

    static Object read(CodedInputStream in, Class type) throws IOException {
        if (type == String.class) {
            return in.readStringRequireUtf8();
        } else if (type == long.class || type == Long.class) {
            return in.readInt64();
        } else if (type == int.class || type == Integer.class) {
            return in.readInt32();
        } else if (type == boolean.class || type == Boolean.class) {
            return in.readBool();
        } else if (type == double.class || type == Double.class) {
            return in.readDouble();
        }
        // Every other type, nested messages included, stays as raw bytes in a Payload, where
        // protobuf-lite parses a nested message into its own type.
        return new Payload(in.readBytes());
    }

    final List<Field> fields() {
        List<Field> fields = new ArrayList<>();
        for (Field field : getClass().getDeclaredFields()) {
            String name = field.getName();
            if (!Modifier.isStatic(field.getModifiers()) && !name.startsWith("bitField") && !name.endsWith("Case")) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    final Field caseField(Field field) {
        try {
            Field caseField = getClass().getDeclaredField(field.getName() + "Case");
            caseField.setAccessible(true);
            return caseField;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    static Object get(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
