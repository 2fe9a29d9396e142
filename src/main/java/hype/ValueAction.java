package hype;

/** An action on a value; only the members issue 7's files use. */
public interface ValueAction {
    Object updateDrawerFolders(Object value);
}
