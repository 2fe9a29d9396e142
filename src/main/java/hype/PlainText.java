package hype;

/** An option label of a preference screen's list. */
public final class PlainText extends TextValue {
    public PlainText(String text) {
        super(text);
    }
}
