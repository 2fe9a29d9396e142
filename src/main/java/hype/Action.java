package hype;

/** Something a click or a sheet runs. */
public interface Action {
    void perform();
}
