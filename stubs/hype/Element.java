// Stand-in for Compose UI text font entry (not served here): a weight and style.
package hype;

public final class Element {
    public final int weight;
    public final boolean italic;

    public Element(int weight, boolean italic) {
        this.weight = weight;
        this.italic = italic;
    }
}
