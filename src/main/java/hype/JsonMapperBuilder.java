package hype;

import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/**
 * Builds a JsonMapper on a GsonBuilder.
 */
public final class JsonMapperBuilder {
    public final GsonBuilder gsonBuilder = new GsonBuilder();

    /**
     * As GsonBuilder: the adapter is a JsonSerializer, JsonDeserializer, InstanceCreator or
     * TypeAdapter. For one type a serializer and a deserializer may be given in two calls.
     */
    public JsonMapperBuilder registerTypeAdapter(final Type type, final Object adapter) {
        gsonBuilder.registerTypeAdapter(type, adapter);
        return this;
    }

    public JsonMapper build() {
        return new JsonMapper(gsonBuilder.create());
    }
}
