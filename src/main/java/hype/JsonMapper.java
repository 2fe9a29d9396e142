package hype;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Turns objects into JSON and back, through Gson.
 */
public final class JsonMapper {
    public final Gson gson;

    public JsonMapper(final Gson gson) {
        this.gson = gson;
    }

    public String serialize(final Object value) {
        return gson.toJson(value);
    }

    /**
     * Malformed JSON throws com.google.gson.JsonParseException.
     */
    public Object deserialize(final String json, final Type type) {
        return gson.fromJson(json, type);
    }
}
