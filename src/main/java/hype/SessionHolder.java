package hype;

/** What a session registers while it runs. */
public final class SessionHolder {
    public final String name;

    public SessionHolder(String name) {
        this.name = name;
    }
}
