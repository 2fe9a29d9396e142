/*
 * Schedules prefetch work for an index against the current composition, so nothing is scheduled
 * until a caller sets that field. Each request becomes a PrefetchJob that shares one Releasable.
 * If the composition's executor is a PrefetchQueue, the job is queued as a message of kind 1 when
 * urgent and 0 otherwise. The queue is posted to its handler only when it is not already marked as
 * posted. Any other executor schedules the job directly.
 */
package hype;

public final class PrefetchState {
    public Composition composition;
    public final Scheduler scheduler;
    public final Releasable releasable;
    public int pendingIndex;
    public int pendingLimit;
    public int prefetchIndex;

    public PrefetchState(Scheduler scheduler) {
        this.scheduler = scheduler;
        this.releasable = new Releasable((byte) 22);
        // -1 marks both values as unset; schedulePrefetch reads neither of them.
        this.pendingIndex = -1;
        this.pendingLimit = -1;
    }

    public final PrefetchHandle schedulePrefetch(int index, long delay, boolean urgent, Scheduler scheduler) {
        Composition composition = this.composition;
        PrefetchHandle handle;
        if (composition != null) {
            Node node = (Node) composition.executor;
            // The job uses the scheduler argument, not the scheduler field.
            PrefetchJob job = new PrefetchJob(composition, index, this.releasable, scheduler);
            job.pendingIndex = new Delay(delay);
            if (node instanceof PrefetchQueue) {
                if (urgent) {
                    PrefetchQueue queue = (PrefetchQueue) node;
                    queue.requests.add(new Message(1, job));
                    if (!queue.posted) {
                        queue.posted = true;
                        queue.handler.post(queue);
                    }
                }
                else {
                    PrefetchQueue queue = (PrefetchQueue) node;
                    queue.requests.add(new Message(0, job));
                    if (!queue.posted) {
                        queue.posted = true;
                        queue.handler.post(queue);
                    }
                }
            }
            else {
                node.schedule(job);
            }

            // Records the requested index as a trace counter on every scheduled request.
            TraceUtils.setCounter("compose:lazy:schedule_prefetch:index", index);
            handle = job;
        } else {
            // Without a composition, nothing is scheduled and a no-op handle comes back in place
            // of a job.
            handle = NoOp.INSTANCE;
        }
        return handle;
    }
}
