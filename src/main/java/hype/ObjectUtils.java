/*
 * Static helpers kept together without state of their own: retry loops that compare-and-set fields
 * of queues, slots and raw object offsets, small int-to-label mappers, thin forwarding calls to
 * schedulers, runners and writers, and an update of WorkSpec rows chosen by a state code.
 */
package hype;

import android.content.ContentValues;
import android.text.TextUtils;


import sun.misc.Unsafe;

public abstract class ObjectUtils
{

    /**
     * The id is only checked for emptiness; the returned key is built from the same fixed
     * arguments whatever id is given.
     */
    public static SessionKey createSession(String filterFactoryId) {
        Preconditions.checkNotEmpty(filterFactoryId);
        return new SessionKey((byte) 0x6,false);
    }
    /**
     * Maps 1 to 4 onto cache source labels; any other code yields the literal string "null", not a
     * null reference.
     */
    public static String cacheSourceName(int i) {
        switch (i) {
            case 1:
                return "MEMORY_CACHE";
            case 2:
                return "MEMORY";
            case 3:
                return "DISK";
            case 4:
                return "NETWORK";
            default:
                return "null";
        }
    }
    /**
     * Retries the swap on head for as long as head still holds expected, so it returns true once
     * the swap lands and false as soon as head holds anything else.
     */
    public static boolean casHead(Queue queue ,Value expected, Value update) {
        while (true) {
            if (Queue.head.compareAndSet(queue, expected, update)) {
                return true;
            }
            if (Queue.head.get(queue) != expected) {
                return false;
            }
        }
    }
    /**
     * Adds the long's hash to originalHash, then scales by mixer; int overflow wraps without
     * error.
     */
    public static  int computeHash(int originalHash,int mixer,long hash){
        return (HashCodes.ofLong(hash)+originalHash)*mixer;
    }
    public static  int hashLong(long value) {
        return (int)(3 ^ value);
    }
    /**
     * Succeeds only while the owner is still null; once any owner is set it returns false rather
     * than overwriting it.
     */
    public static  boolean compareAndSetNullable(Value target,Value update) {
        while (true) {
            if (Slot.ownerUpdater.compareAndSet(target, null, update)) {
                return true;
            }
            if (Slot.ownerUpdater.get(target) != null) {
                return false;
            }
        }
    }
    public static  ScheduledTask scheduleTask(long timeout,
             Runnable runnable ,
             Dispatcher dispatcher){
        return Scheduler.INSTANCE.schedule(timeout,runnable,dispatcher);
    }
    /**
     * Same retry shape as casHead, but through Unsafe on a raw field offset of target, comparing
     * by reference.
     */
    public static  boolean compareAndSetObject(Unsafe unsafe,Target target,long offset,Object expectedValue,Object newValue) {

        do {
            if (unsafe.compareAndSwapObject(target, offset, expectedValue, newValue)) {
                return true;
            }
        } while (unsafe.getObject(target, offset) == expectedValue);

        return false;
    }
    /**
     * Tests the predicate against null, so the result says whether null itself matches.
     */
    public static  boolean isMatched(Predicate predicate){
        return predicate.test(null);
    }
    public static  boolean isNotNull(Object value){
        return value !=null;
    }
    public static  Object dispatch(DispatchContext context,Dispatchable dispatchable){
        return dispatchable.apply(context);
    }
    public static  Object dispatchOnMain(Runner runner,Job job){
        return runner.run(ThreadMode.Main,job);
    }
    /**
     * Codes 1 to 4 give access-mode labels; anything else yields the string "null".
     */
    public static String describeMode(int i) {
        if (i == 1) {
            return "ENABLED";
        }
        if (i == 2) {
            return "READ_ONLY";
        }
        if (i == 3) {
            return "WRITE_ONLY";
        }
        if (i != 4) {
            return "null";
        }
        return "DISABLED";
    }
    public static  boolean compareAndSetValue(Slot slot,Object expected,Slot update) {
        while (true) {
            if (Slot.currentUpdater.compareAndSet(slot, expected, update)) {
                return true;
            }
            if (Slot.currentUpdater.get(slot) != expected) {
                return false;
            }
        }
    }
    public static  boolean casTail(Queue queue,Value expected,Value update) {
        do {
            if (Queue.tail.compareAndSet(queue,expected,update)){
                return true;
            }
        } while (Queue.tail.get(queue) == expected);
        return false;
    }
    public static   boolean compareAndSetRef(Unsafe unsafe,Target target,long offset,Handle expected,Handle  assign){
        do{
            if(unsafe.compareAndSwapObject(target,offset,expected,assign)) return true;
        }while (unsafe.getObject(target,offset)==expected);return false;
    }
    /**
     * The bind through writer happens first, then finallyWriter finishes.
     */
    public static  void applyBinding(int index ,Writer writer,Buffer buffer,Writer finallyWriter){
        Bindings.bind(buffer,writer,index);
        Bindings.finish(finallyWriter);
    }
    public static  boolean casNext(Queue queue,Value expected,Next update) {
        do {
            if (Queue.head.compareAndSet(queue,expected, update)) {
                return true;
            }
        } while (Queue.head.get(queue) == expected);
        return false;
    }
    /**
     * The lock is released before the delayed release is scheduled with ms.
     */
    public static  void flushAndRelease(Releasable releasable,long ms){
        releasable.getLock().release();
        releasable.scheduleRelease(ms);
    }
    public static  boolean casAlternate(Queue queue ,Value expected,Value assign){
        while (true) {
            if (Queue.alternate.compareAndSet(queue, expected, assign)) {
                return true;
            }
            if (Queue.alternate.get(queue) != expected) {
                return false;
            }
        }
    }
    public static void bindIndex(int index,Writer writer,int field,Buffer buffer){
        writer.setSlot(index);
        writer.write(buffer,field);
    }
    /**
     * Only a non-null object triggers the flush; the object itself is not passed on.
     */
    public static void releaseIfNonNull(Object object){
        if(object==null) return;
        Flusher.flush();
    }
    /**
     * Codes 1 to 3 give type labels; other codes yield the string "null".
     */
    public static String describeType(int i) {
        if (i == 1) {
            return "NONE";
        }
        if (i == 2) {
            return "ALL_JSON_OBJECTS";
        }
        if (i != 3) {
            return "null";
        }
        return "POLYMORPHIC";
    }
    /**
     * True once timestamp has reached the deadline's time: a deadline of 100 gives true for 100
     * and false for 99.
     */
    public static boolean isWithinLimit(Deadline deadline,long timestamp){
        return timestamp>=deadline.getTime();
    }
    /**
     * Only SqlAction actions touch the database. In state 25 it resets period_count to 1 for
     * enqueued periodic rows, then builds a parameterised UPDATE with one "key=?" per map entry
     * and bind args in the same order, stamping the current time on periodic rows never enqueued;
     * any other state marks never-enqueued rows with -1.
     */
    public static void updatePeriodCount(State state,Action action){
        if (action instanceof SqlAction) {
            WorkSpecDao dao = ((SqlAction) action).dao;
            String resetPeriodCount =
                    "UPDATE workspec SET period_count = 1 WHERE last_enqueue_time <> 0 AND interval_duration <> 0";
            switch (state.state) {
                case 25:
                    dao.execute(resetPeriodCount);
                    ContentValues values = new ContentValues(1);
                    values.put("last_enqueue_time", Long.valueOf(System.currentTimeMillis()));
                    Object[] whereArgs = {};
                    // whereArgs is empty, so bindArgs holds just the one value and the copy loop
                    // below runs zero times.
                    if (values.size() != 0){
                        int size = values.size();
                        Object[] bindArgs = new Object[size + whereArgs.length];
                        StringBuilder sb = new StringBuilder("UPDATE ");
                        sb.append(WorkSpecDao.TABLE_NAMES[3]);
                        sb.append("WorkSpec SET ");
                        int i = 0;
                        for (String key: values.keySet()) {
                            sb.append(i > 0 ? "," : "");
                            sb.append(key);
                            bindArgs[i] = values.get(key);
                            sb.append("=?");
                            i++;
                        }
                        for (int j = size; j < bindArgs.length; j++) {
                            bindArgs[j] = whereArgs[j - size];
                        }
                        if (!TextUtils.isEmpty(
                                "last_enqueue_time = 0 AND interval_duration <> 0 ")) {
                            sb.append(" WHERE last_enqueue_time = 0 AND interval_duration <> 0 ");
                        }
                        SimpleQuery createQuery = dao.createQuery (sb.toString ());
                        Binder.bind(createQuery, bindArgs);
                        createQuery.statement.executeUpdateDelete();
                        return;
                    }
                    // Reached only when the values map is empty, reporting instead of issuing an
                    // UPDATE with no SET clause.
                    ErrorReporter.report("Empty values");
                    return;
                default:
                    dao.execute(
                            "UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0");
                    return;
            }
        }
    }
    /**
     * Appends the formatted number first, so prev acts as a suffix.
     */
    public static void appendLabeled(long number,StringBuilder sb,String prev){
        sb.append(Bits.format(number));
        sb.append(prev);
    }
}
