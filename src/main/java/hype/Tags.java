package hype;

public final class Tags {
    /** Runs each task at once on the calling thread. */
    public static final Executor2 EXECUTOR = Runnable::run;
}
