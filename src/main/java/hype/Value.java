package hype;

/**
 * A queue entry; as a Slot it can be claimed by an owner.
 */
public class Value extends Slot {
}
