package hype;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class CharSequenceHelper {
    /**
     * Reads back a CharSequence written by CharSequenceAdapter, as a String. A value that is not
     * a JSON primitive throws.
     */
    public static CharSequence deserialize(final JsonElement json, final Type type, final JsonDeserializationContext context) {
        return json.getAsJsonPrimitive().getAsString();
    }
}
