/*
 * Pairs a closable resource with a mutable holder reference that release leaves untouched.
 */
package hype;

/**
 * Wraps a resource that release closes.
 */
public final class Delegate {
    public final AutoCloseable resource;
    public Holder holder;

    public Delegate(AutoCloseable resource) {
        this.resource = resource;
    }

    /**
     * Close failures of type Exception go to ErrorReporter, so release throws none of them.
     */
    public void release() {
        try {
            resource.close();
        } catch (Exception e) {
            ErrorReporter.getInstance().report(e);
        }
    }
}
