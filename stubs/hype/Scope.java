// Stand-in for a Compose runtime snapshot scope (not served here): counts the handles opened on it.
package hype;

public class Scope {
    public int openHandles;

    public Handle open() {
        openHandles++;
        return new Handle(this);
    }
}
