package hype;

/** An option label shown as text. */
public class TextValue {
    public final String text;

    public TextValue(String text) {
        this.text = text;
    }
}
