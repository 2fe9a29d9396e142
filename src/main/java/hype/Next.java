package hype;

/**
 * The entry that follows another in a Queue.
 */
public class Next extends Value {
}
