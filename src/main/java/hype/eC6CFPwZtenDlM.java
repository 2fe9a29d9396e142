package hype;

import java.io.Reader;

/** The JSON reader under its other name. */
public final class eC6CFPwZtenDlM extends JsonReader {
    public eC6CFPwZtenDlM(Reader reader) {
        super(reader);
    }
}
