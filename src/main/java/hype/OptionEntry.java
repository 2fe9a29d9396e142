package hype;

/** A list option: its value and its label. */
public final class OptionEntry extends Choice {
    public OptionEntry(String value, PlainText label) {
        super(value, label);
    }
}
