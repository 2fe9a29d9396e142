package hype;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/** Builds an ArrayTypeAdapter for array types; null for any other type. */
public final class ArrayTypeAdapterFactory {
    public TypeAdapter create(Gson gson, Class type) {
        if (!type.isArray()) {
            return null;
        }
        Class componentType = type.getComponentType();
        return new ArrayTypeAdapter(gson, gson.getAdapter(componentType), componentType);
    }
}
