package hype;

/** A producer; only what issue 7's files use: a value passed on as an animation spec. */
public class Producer {
}
