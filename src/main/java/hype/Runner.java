package hype;

/**
 * A piece of work run on the thread a ThreadMode names, for the given job (null when none).
 */
public interface Runner {
    Object run(ThreadMode mode, Job job);
}
