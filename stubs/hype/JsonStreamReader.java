// Stand-in for Gson's JsonReader as the app names it: hands on to com.google.gson.stream.JsonReader.
package hype;

import com.google.gson.stream.JsonReader;
import java.io.IOException;
import java.io.Reader;

public final class JsonStreamReader {
    public final JsonReader reader;
    /** 1 is lenient: NaN and infinities are allowed. */
    public final int leniency;

    public JsonStreamReader(Reader in, int leniency) {
        this.reader = new JsonReader(in);
        this.leniency = leniency;
        reader.setLenient(leniency == 1);
    }

    public Number nextNumber() {
        try {
            return reader.nextDouble();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String nextString() {
        try {
            return reader.nextString();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The path of the value just read when previous is true, else of the next one. */
    public String getPath(boolean previous) {
        return previous ? reader.getPreviousPath() : reader.getPath();
    }
}
