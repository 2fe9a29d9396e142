// Stand-in for the argument of a Compose UI owner lambda (not served here).
package hype;

public final class Param {
    public final Object value;

    public Param(Object value) {
        this.value = value;
    }
}
