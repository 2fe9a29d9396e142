package hype;

public interface Dispatchable {
    Object apply(Context2 context);
}
