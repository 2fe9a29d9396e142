// Stand-in for Compose's Modifier (not served here): a chain of named layout elements.
package hype;

public class Modifier {
    public final Modifier outer;
    public final String name;
    public final float[] values;

    public Modifier(Modifier outer, String name, float... values) {
        this.outer = outer;
        this.name = name;
        this.values = values;
    }

    public final Modifier then(String name, float... values) {
        return new Modifier(this, name, values);
    }
}
