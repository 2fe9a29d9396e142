// Stand-in for a Compose lifecycle effect host (not served here): the value held while started.
package hype;

public final class StateHost {
    public Object stateHolder;
}
