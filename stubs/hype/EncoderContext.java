// Stand-in for Firebase encoders' ObjectEncoderContext (renamed, not served): takes a value for a field number.
package hype;

import java.io.IOException;

public interface EncoderContext {
    EncoderContext add(int field, Object value) throws IOException;
}
