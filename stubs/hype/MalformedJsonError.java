// Stand-in for Gson's MalformedJsonException (not served as such here).
package hype;

import java.io.IOException;

public final class MalformedJsonError extends IOException {
    public MalformedJsonError(String message) {
        super(message);
    }
}
