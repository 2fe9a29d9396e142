package hype;

import com.android.launcher3.LauncherUtilities;

public final class MathUtils {
    /**
     * A scope over the context; a context without a Job gets a new one, so the scope's jobs share it.
     */
    public static Scope createScope(final Dispatcher context) {
        return new Scope(context.lookup(Job.KEY) != null ? context : context.provide(RuntimeHelpers.createJob()));
    }

    /**
     * Launches block in the scope on its executor. Bit 0 of defaults drops context; start 0 (the
     * only one used) schedules the block at once.
     */
    public static LaunchedJob launch(final Scope scope, final Dispatcher context, final int start,
            final SuspendFunction2 block, final int defaults) {
        Dispatcher jobContext = (defaults & 1) != 0 || context == null ? scope.context : scope.context.plus(context);
        LaunchedJob job = new LaunchedJob(jobContext, scope, block);
        jobContext.execute(job);
        return job;
    }

    /**
     * value limited to min..max; when min exceeds max, min wins.
     */
    public static int clamp(final int value, final int min, final int max) {
        return LauncherUtilities.clampInt(value, min, max);
    }
}
