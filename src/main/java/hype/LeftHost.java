package hype;

/** The host shown on the left of a HostPair. */
public class LeftHost {
}
