package hype;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Writes a CharSequence (a title that may be a Spanned) as its plain string.
 */
public final class CharSequenceAdapter implements JsonSerializer<CharSequence> {
    @Override
    public JsonElement serialize(final CharSequence value, final Type type, final JsonSerializationContext context) {
        return new JsonPrimitive(value.toString());
    }
}
