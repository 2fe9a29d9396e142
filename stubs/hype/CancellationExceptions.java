// Stand-in for kotlinx.coroutines' CancellationException(message, cause) factory.
package hype;

import java.util.concurrent.CancellationException;

public final class CancellationExceptions {
    public static CancellationException create(String message, Throwable cause) {
        CancellationException exception = new CancellationException(message);
        exception.initCause(cause);
        return exception;
    }
}
