// Stand-in for Compose's CompositionLocal (not served here): a key the composer provides values for.
package hype;

public class CompositionLocal {
    public final String name;

    public CompositionLocal(String name) {
        this.name = name;
    }
}
