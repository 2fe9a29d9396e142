// Stand-in for Compose's diagnostic exception attached to a job's failure (tag 15: names the holder and its error context).
package hype;

public final class DiagnosticInfo extends RuntimeException {
    public DiagnosticInfo(ErrorContext context, Object holder, byte tag) {
        super("Failure in " + holder + " at " + context.description);
    }
}
