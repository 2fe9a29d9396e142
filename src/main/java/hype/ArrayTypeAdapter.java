/*
 * Gson adapter that reads a JSON array into a Java array of one component type and writes any Java
 * array, primitive or not, back as a JSON array. Reading calls the wrapped element adapter's
 * delegate directly, while writing goes through the wrapper itself. Elements are collected into a
 * list first because the length is unknown until the closing bracket.
 */
package hype;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;

public final class ArrayTypeAdapter extends TypeAdapter {
    public static final ArrayTypeAdapterFactory FACTORY = new ArrayTypeAdapterFactory();
    public final TypeAdapterWrapper elementTypeAdapter;
    public final Class componentType;

    public ArrayTypeAdapter(Gson gson, TypeAdapter componentTypeAdapter, Class componentType) {
        this.elementTypeAdapter = new TypeAdapterWrapper(gson, componentTypeAdapter, componentType, (byte)2);
        this.componentType = componentType;
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        // A JSON null gives a null array, not an empty one.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        } else {
            ArrayList list = new ArrayList();
            in.beginArray();

            while(in.hasNext()) {
                Object instance = this.elementTypeAdapter.delegate.read(in);
                list.add(instance);
            }

            in.endArray();
            int size = list.size();
            // Reference types can use toArray with a typed array; a primitive array cannot be cast
            // to Object[], so each boxed element is stored with Array.set, which unboxes it.
            if (!this.componentType.isPrimitive()) {
                return list.toArray((Object[])Array.newInstance(this.componentType, size));
            } else {
                Object array = Array.newInstance(this.componentType, size);

                for(int i = 0; i < size; ++i) {
                    Array.set(array, i, list.get(i));
                }

                return array;
            }
        }
    }

    @Override
    public final void write(JsonWriter out, Object array) throws IOException {
        if (array == null) {
            out.nullValue();
        } else {
            out.beginArray();
            int i = 0;

            // Array.getLength and Array.get also work on primitive arrays, boxing each element
            // before it is written.
            for(int length = Array.getLength(array); i < length; ++i) {
                Object value = Array.get(array, i);
                this.elementTypeAdapter.write(out, value);
            }

            out.endArray();
        }
    }
}
