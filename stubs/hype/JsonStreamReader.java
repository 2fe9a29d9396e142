// Stand-in for Gson's JsonReader as the app names it: Gson's reader with the leniency given.
package hype;

import java.io.IOException;
import java.io.Reader;

public final class JsonStreamReader {
    public final com.google.gson.stream.JsonReader in;
    /** 1 is lenient: NaN and infinities are allowed. */
    public final int leniency;

    public JsonStreamReader(Reader reader, int leniency) {
        this.in = new com.google.gson.stream.JsonReader(reader);
        this.leniency = leniency;
        in.setLenient(leniency == 1);
    }

    public Number nextNumber() {
        try {
            return in.nextDouble();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String nextString() {
        try {
            return in.nextString();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The path of the value just read when previous is true, else of the next one. */
    public String getPath(boolean previous) {
        return previous ? in.getPreviousPath() : in.getPath();
    }
}
