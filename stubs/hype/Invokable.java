// Stand-in for Kotlin Function1 as Compose calls it (not served as such here).
package hype;

public interface Invokable {
    Object invoke(Object value);
}
