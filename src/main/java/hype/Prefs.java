package hype;

/** The app's preferences; only the members issue 7's files use. */
public final class Prefs {
    /** The element's weight raised by delta (kept in 1..1000); ordinal 1 makes it italic. */
    public static Element mix(Element element, int delta, int ordinal) {
        return new Element(Math.max(1, Math.min(1000, element.weight + delta)), ordinal == 1);
    }

    /** As mix, with the weight lowered by delta. */
    public static Element mixAlternate(Element element, int delta, int ordinal) {
        return new Element(Math.max(1, Math.min(1000, element.weight - delta)), ordinal == 1);
    }
}
