package hype;

/** The action of a preference item. */
public interface PreferenceAction extends Action {
}
