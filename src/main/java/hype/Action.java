package hype;

public interface Action {
}
