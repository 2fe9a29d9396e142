package hype;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class CloseGuardedInputStream extends FilterInputStream {
    public CloseGuardedInputStream(InputStream stream) {
        super(stream);
    }

    // Ignored so callers cannot close the wrapped stream; use closeStream() instead
    @Override
    public final void close() {
    }

    /**
     * This is the only way to close the wrapped stream, because close() does nothing.
     */
    public final void closeStream() throws IOException {
        in.close();
    }
}
