package hype;

import java.util.ArrayList;

/**
 * A list held as UI state, such as the drawer tabs on the settings screen.
 */
public class StateList<E> extends ArrayList<E> {
}
