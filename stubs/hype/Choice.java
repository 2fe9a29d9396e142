// Stand-in for Kotlin's Pair: a key and its value.
package hype;

public class Choice {
    public final Object first;
    public final Object second;

    public Choice(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
