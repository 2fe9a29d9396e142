package hype;

public interface Callback {
    Object layout(Object obj);
}
