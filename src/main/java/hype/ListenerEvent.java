package hype;

/**
 * What a ValueListener accepts.
 */
public class ListenerEvent {
}
