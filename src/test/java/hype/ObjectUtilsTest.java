/*
 * Checks ObjectUtils helpers: code-to-name lookups, compare-and-set on queue, owner, slot and raw
 * field references, task scheduling and dispatch, deadline limits, delayed lock release, buffer
 * binding, labeled binary output, and a period-count update run against an in-memory SQLite
 * workspec table. The compare-and-set cases share one rule: a swap succeeds only when the field
 * holds the very object passed as expected, and a failed swap leaves the field unchanged.
 */
package hype;

import static org.junit.Assert.*;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sun.misc.Unsafe;

@RunWith(RobolectricTestRunner.class)
public class ObjectUtilsTest {
    /**
     * Gives Unsafe a volatile reference field whose offset can be taken for the raw
     * compare-and-set calls.
     */
    static final class Box implements Target {
        volatile Object ref;
    }

    @Test
    public void describeNames() {
        // Codes outside each table give the string "null", as 9 does for cache sources, 7 for
        // modes and 0 for types.
        assertEquals("DISK", ObjectUtils.cacheSourceName(3));
        assertEquals("null", ObjectUtils.cacheSourceName(9));
        assertEquals("READ_ONLY", ObjectUtils.describeMode(2));
        assertEquals("DISABLED", ObjectUtils.describeMode(4));
        assertEquals("null", ObjectUtils.describeMode(7));
        assertEquals("POLYMORPHIC", ObjectUtils.describeType(3));
        assertEquals("null", ObjectUtils.describeType(0));
    }

    @Test
    public void compareAndSetFailsOnlyAfterAnotherThreadsWrite() throws Exception {
        Queue queue = new Queue();
        Value a = new Value(), b = new Value(), c = new Value();
        queue.headValue = a;
        // Succeeds because the head still holds a.
        assertTrue(ObjectUtils.casHead(queue, a, b));
        // join() makes the other thread's write visible before the next check, so the head is c,
        // not the b this thread wrote last.
        Thread other = new Thread(() -> queue.headValue = c);
        other.start();
        other.join();
        assertFalse(ObjectUtils.casHead(queue, b, a));
        assertSame(c, queue.headValue);
        Next next = new Next();
        // Like casHead, casNext swaps headValue in this case.
        assertTrue(ObjectUtils.casNext(queue, c, next));
        assertSame(next, queue.headValue);

        queue.tailValue = a;
        assertTrue(ObjectUtils.casTail(queue, a, b));
        // Fails because the tail is already b.
        assertFalse(ObjectUtils.casTail(queue, a, c));
        // The alternate slot starts as null, so only the first claim succeeds.
        assertTrue(ObjectUtils.casAlternate(queue, null, a));
        assertFalse(ObjectUtils.casAlternate(queue, null, b));

        // The owner is claimed once; a later claim fails.
        Value target = new Value();
        assertTrue(ObjectUtils.compareAndSetNullable(target, a));
        assertFalse(ObjectUtils.compareAndSetNullable(target, b));
        assertSame(a, target.ownerRef);
        Slot slot = new Slot();
        // The slot may point at itself after the swap, and a second claim from null then fails.
        assertTrue(ObjectUtils.compareAndSetValue(slot, null, slot));
        assertFalse(ObjectUtils.compareAndSetValue(slot, null, new Slot()));

        // Reads the private static theUnsafe field by reflection to obtain the Unsafe instance.
        Field field = Unsafe.class.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        Unsafe unsafe = (Unsafe) field.get(null);
        long offset = unsafe.objectFieldOffset(Box.class.getDeclaredField("ref"));
        Box box = new Box();
        box.ref = new String("k");
        // Equal but not the same object: no swap.
        assertFalse(ObjectUtils.compareAndSetObject(unsafe, box, offset, new String("k"), "z"));
        // Passing the stored reference itself succeeds.
        assertTrue(ObjectUtils.compareAndSetObject(unsafe, box, offset, box.ref, "z"));
        Handle first = new Handle(null), second = new Handle(null);
        box.ref = first;
        assertTrue(ObjectUtils.compareAndSetRef(unsafe, box, offset, first, second));
        assertSame(second, box.ref);
    }

    @Test
    public void scheduleDispatchAndDeadline() throws Exception {
        CountDownLatch ran = new CountDownLatch(1);
        // The runnable counts the latch down; waiting up to 5 seconds for the latch and then for
        // the future shows that the task ran and its future completed.
        ScheduledTask task = ObjectUtils.scheduleTask(5, ran::countDown, SharedDispatchers.sharedDispatcher);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        task.future.get(5, TimeUnit.SECONDS);
        assertTrue(task.future.isDone());

        DispatchContext context = new DispatchContext();
        // dispatch returns whatever the function makes of the context, here the context itself.
        assertSame(context, ObjectUtils.dispatch(context, c -> c));
        Job job = new Job();
        // The function receives ThreadMode.Main along with the same job.
        assertEquals(ThreadMode.Main, ObjectUtils.dispatchOnMain((mode, j) -> j == job ? mode : null, job));

        Deadline deadline = new Deadline(100);
        // A deadline of 100 fits a limit of 100 but not 99, so the check is deadline ≤ limit.
        assertTrue(ObjectUtils.isWithinLimit(deadline, 100));
        assertFalse(ObjectUtils.isWithinLimit(deadline, 99));
    }

    @Test
    public void flushAndReleaseFreesTheLockBeforeTheDelayedRelease() throws Exception {
        Releasable releasable = new Releasable((byte) 0);
        // Takes the lock before the call; the final check expects one permit to be free again.
        releasable.getLock().acquire();
        ObjectUtils.flushAndRelease(releasable, 0);
        // Polls for up to 100 × 20 ms = 2 seconds, because the release happens later rather than
        // inside the call.
        for (int i = 0; i < 100 && !releasable.released; i++) {
            Thread.sleep(20);
        }
        assertTrue(releasable.released);
        assertEquals(1, releasable.getLock().availablePermits());
    }

    @Test
    public void bindingsAndLabels() {
        Buffer buffer = new Buffer(4);
        Writer writer = new Writer((ViewHost) null);
        // Writes 7 into slot 2 of the buffer.
        ObjectUtils.bindIndex(2, writer, 7, buffer);
        assertEquals(7, buffer.values[2]);
        Writer done = new Writer((ViewHost) null);
        done.bound = buffer;
        // The buffer moves from done to writer: writer now holds it and done is cleared.
        ObjectUtils.applyBinding(1, writer, buffer, done);
        assertSame(buffer, writer.bound);
        assertNull(done.bound);

        StringBuilder sb = new StringBuilder("x=");
        // 5 is appended in binary as 101, followed by the separator.
        ObjectUtils.appendLabeled(5, sb, ";");
        assertEquals("x=101;", sb.toString());
    }

    /**
     * Reads one long from the row with this id; the column name is concatenated into the SQL while
     * the id is bound as a parameter.
     */
    private static long column(SQLiteDatabase db, String column, String id) {
        return DatabaseUtils.longForQuery(db, "SELECT " + column + " FROM workspec WHERE id = ?", new String[] {id});
    }

    private static void row(SQLiteDatabase db, String id, long periods, long enqueued, long interval) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("period_count", periods);
        values.put("last_enqueue_time", enqueued);
        values.put("interval_duration", interval);
        db.insert("workspec", null, values);
    }

    @Test
    public void updatePeriodCountOnTheWorkDatabase() {
        // create(null) opens an in-memory database, so each run starts from a fresh table.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE workspec (id TEXT PRIMARY KEY, period_count INTEGER,"
                + " last_enqueue_time INTEGER, interval_duration INTEGER)");
        // The rows cover a periodic spec already enqueued, a periodic one never enqueued (time 0)
        // and a one-off with no interval.
        row(db, "enqueued", 5, 1000, 900);
        row(db, "never", 3, 0, 900);
        row(db, "oneOff", 4, 0, 0);
        SqlAction action = new SqlAction(new WorkSpecDao(db));
        long before = System.currentTimeMillis();

        // With state 25, the enqueued row's count is reset to 1, the never-enqueued row is stamped
        // with the current time, and the one-off row keeps time 0.
        ObjectUtils.updatePeriodCount(new State(25), action);
        assertEquals(1, column(db, "period_count", "enqueued"));
        // Stamped after the reset, so its count stays.
        assertEquals(3, column(db, "period_count", "never"));
        assertTrue(column(db, "last_enqueue_time", "never") >= before);
        assertEquals(0, column(db, "last_enqueue_time", "oneOff"));

        // A no-op action leaves the table unchanged.
        ObjectUtils.updatePeriodCount(new State(1), () -> { });
        assertEquals(0, column(db, "last_enqueue_time", "oneOff"));
        // With state 1, the one-off row's time becomes -1 while the enqueued row keeps 1000.
        ObjectUtils.updatePeriodCount(new State(1), action);
        assertEquals(-1, column(db, "last_enqueue_time", "oneOff"));
        assertEquals(1000, column(db, "last_enqueue_time", "enqueued"));
    }
}
