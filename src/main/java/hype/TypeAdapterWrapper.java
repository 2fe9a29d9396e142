package hype;

/** Writes a value with the adapter of its runtime class when that differs from the declared one. */
public final class TypeAdapterWrapper {
    public final JsonContext context;
    public final TypeAdapter delegate;
    public final Class type;

    public TypeAdapterWrapper(JsonContext context, TypeAdapter delegate, Class type, byte kind) {
        this.context = context;
        this.delegate = delegate;
        this.type = type;
    }

    public void write(JsonWriter out, Object value) {
        TypeAdapter adapter = delegate;
        if (value != null && !type.isPrimitive() && value.getClass() != type) {
            adapter = context.getAdapter(value.getClass());
        }
        adapter.write(out, value);
    }
}
