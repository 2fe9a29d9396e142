// Stand-in for Gson's JsonReader as the app names it: hype.JsonReader with the leniency given.
package hype;

import java.io.Reader;

public final class JsonStreamReader extends JsonReader {
    public JsonStreamReader(Reader in, int leniency) {
        super(in, leniency);
    }
}
