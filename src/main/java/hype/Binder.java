package hype;

import android.database.sqlite.SQLiteStatement;
import android.os.Handler;
import android.os.Looper;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/**
 * Binds SQL arguments, suspends a runner on a thread, and checks header names and values before they are stored.
 */
public final class Binder {
    /**
     * Binds args to the query's placeholders in order (1-based), by their type.
     */
    public static void bind(SimpleQuery query, Object[] args) {
        SQLiteStatement statement = query.statement;
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                statement.bindNull(i + 1);
            } else if (arg instanceof byte[]) {
                statement.bindBlob(i + 1, (byte[]) arg);
            } else if (arg instanceof Float || arg instanceof Double) {
                statement.bindDouble(i + 1, ((Number) arg).doubleValue());
            } else if (arg instanceof Number) {
                statement.bindLong(i + 1, ((Number) arg).longValue());
            } else if (arg instanceof Boolean) {
                statement.bindLong(i + 1, (Boolean) arg ? 1 : 0);
            } else {
                statement.bindString(i + 1, arg.toString());
            }
        }
    }

    /**
     * Suspends while the runner runs on the thread of mode (the main looper or the Scheduler's
     * thread) and returns its result.
     */
    public static Object bind(ThreadMode mode, Runner runner, Continuation<Object> continuation) {
        SuspendContinuation state;
        if (continuation instanceof SuspendContinuation
                && (((SuspendContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (SuspendContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new SuspendContinuation((Completion) continuation);
        }
        if (state.label == 0) {
            state.threadMode = mode;
            state.runner = runner;
            state.label = 1;
            SuspendContinuation resumed = state;
            Runnable task = () -> {
                Object result;
                try {
                    result = resumed.runner.run(resumed.threadMode, null);
                } catch (Throwable t) {
                    result = ResultKt.createFailure(t);
                }
                resumed.resumeWith(result);
            };
            if (mode == ThreadMode.Main) {
                new Handler(Looper.getMainLooper()).post(task);
            } else {
                Scheduler.INSTANCE.schedule(0, task, null);
            }
            return SuspendMarker.COROUTINE_SUSPENDED;
        }
        ResultKt.throwOnFailure(state.result);
        return state.result;
    }

    /** A name must be non-empty printable ASCII without spaces (33 to 126). */
    public static void validateName(String name) {
        if (name.isEmpty()) {
            ErrorReporter.fail("name is empty");
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c < 33 || c > 126) {
                ErrorReporter.fail(Messages.format("Unexpected char %#04x at %d in header name: %s", (int) c, i, name));
            }
        }
    }

    /** A value may hold tab and printable ASCII (32 to 126). */
    public static void validateValue(String value, String name) {
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c != '\t' && (c < 32 || c > 126)) {
                ErrorReporter.fail(Messages.format("Unexpected char %#04x at %d in %s value: %s", (int) c, i, name, value));
            }
        }
    }
}
