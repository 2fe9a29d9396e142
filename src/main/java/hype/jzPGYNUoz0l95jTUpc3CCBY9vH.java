package hype;

import java.io.Writer;

/** The JSON writer under its other name. */
public final class jzPGYNUoz0l95jTUpc3CCBY9vH extends JsonWriter {
    public jzPGYNUoz0l95jTUpc3CCBY9vH(Writer writer) {
        super(writer);
    }
}
