package hype;

/** A launcher item: its type and title. */
public class LauncherItemInfo {
    public int itemType;
    public CharSequence title;
}
