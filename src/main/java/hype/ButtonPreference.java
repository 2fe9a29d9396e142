package hype;

/** A setting that runs its action when clicked. */
public final class ButtonPreference implements Setting {
    public final String title;
    public final String summary;
    public final Action action;

    public ButtonPreference(String title, String summary, Action action) {
        this.title = title;
        this.summary = summary;
        this.action = action;
    }
}
