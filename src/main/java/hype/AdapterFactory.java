package hype;

import com.google.gson.JsonDeserializer;

/**
 * Reads a CharSequence from JSON; given as a method reference.
 */
public interface AdapterFactory extends JsonDeserializer<CharSequence> {
}
