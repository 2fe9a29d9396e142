/*
 * Encodes a map entry as two fields, a key and a value, into an EncoderContext.
 */
package hype;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ValueEncoder {
    public final byte type;

    public MapEntryEncoder(byte type) {
        this.type = type;
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Only type 0 is handled; it casts value to Map.Entry and context to EncoderContext.
        switch(this.type) {
            case 0:
                Map.Entry entry = (Map.Entry)value;
                EncoderContext encoderContext = (EncoderContext)context;
                encoderContext.add(ProtoEncoder.MAP_KEY_FIELD, entry.getKey());
                encoderContext.add(ProtoEncoder.MAP_VALUE_FIELD, entry.getValue());
                return;
            // Any other type byte throws EncoderException naming the value's class.
            default:
                throw new EncoderException("Couldn't find encoder for type " + value.getClass().getCanonicalName(), 0);
        }
    }
}
