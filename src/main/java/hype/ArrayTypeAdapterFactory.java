package hype;

/** Builds an ArrayTypeAdapter for array types; null for any other type. */
public final class ArrayTypeAdapterFactory {
    public TypeAdapter create(JsonContext context, Class type) {
        if (!type.isArray()) {
            return null;
        }
        Class componentType = type.getComponentType();
        return new ArrayTypeAdapter(context, context.getAdapter(componentType), componentType);
    }
}
