// Stand-in for Firebase encoders' ObjectEncoder (renamed, not served): encodes a value into an encoder context.
package hype;

import java.io.IOException;

public interface ValueEncoder {
    void encode(Object value, Object context) throws IOException;
}
