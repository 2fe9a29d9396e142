// Stand-in for protobuf-lite's GeneratedMessageLite.Builder (renamed internals, not served): builds on a copy once built.
package hype;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

public class GeneratedMessageLiteBuilder {
    public final GeneratedMessageLite defaultInstance;
    public GeneratedMessageLite instance;
    public boolean built;

    public GeneratedMessageLiteBuilder(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (GeneratedMessageLite) defaultInstance.dynamicMethod(4);
    }

    /** A built message stays as it is: the first change after build() works on a copy. */
    public final void copyOnWrite() {
        if (built) {
            byte[] data = instance.toByteArray();
            instance = (GeneratedMessageLite) defaultInstance.dynamicMethod(4);
            built = false;
            merge(data);
        }
    }

    public final GeneratedMessageLiteBuilder mergeFrom(byte[] data) {
        copyOnWrite();
        merge(data);
        return this;
    }

    public final GeneratedMessageLite build() {
        built = true;
        return instance;
    }

    /** Type of the one-of value stored under this field number; none without a one-of. */
    public Class valueType(int number) {
        return null;
    }

    final void merge(byte[] data) {
        try {
            instance.mergeFrom(CodedInputStream.newInstance(data), this);
        } catch (IOException e) {
            throw new IllegalArgumentException("Malformed message", e);
        }
    }
}
