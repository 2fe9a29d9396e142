package hype;

public interface ValueProvider {
    Object createValue();
}
