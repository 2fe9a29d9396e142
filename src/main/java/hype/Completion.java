package hype;

/** A continuation to resume; only the members issue 7's files use (none). */
public interface Completion {
}
