// Stand-in for a Compose lambda type (not served here): dismisses with an optional result.
package hype;

public interface Dismisser {
    void dismiss(Object result);
}
