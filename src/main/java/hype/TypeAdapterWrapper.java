package hype;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/** Writes a value with the adapter of its runtime class when that differs from the declared one. */
public final class TypeAdapterWrapper {
    public final Gson context;
    public final TypeAdapter delegate;
    public final Class type;

    public TypeAdapterWrapper(Gson context, TypeAdapter delegate, Class type, byte kind) {
        this.context = context;
        this.delegate = delegate;
        this.type = type;
    }

    public void write(JsonWriter out, Object value) throws IOException {
        TypeAdapter adapter = delegate;
        if (value != null && !type.isPrimitive() && value.getClass() != type) {
            adapter = context.getAdapter(value.getClass());
        }
        adapter.write(out, value);
    }
}
