package hype;

public final class ResultUtils {
    /** The weight in the low 16 bits, with bit 16 set for italic. */
    public static int weigh(Element element) {
        return element.weight | (element.italic ? 0x10000 : 0);
    }
}
