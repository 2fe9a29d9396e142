// Stand-in for Compose runtime MonotonicFrameClock and Compose UI MotionDurationScale (not served here): frame waiting and the scale lookup.
package hype

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/** Holds frame waiters until sendFrame runs each step with the frame time and resumes it. */
class FrameClock : AbstractCoroutineContextElement(FrameClock) {
    companion object Key : CoroutineContext.Key<FrameClock>

    private val waiters = ArrayList<Pair<FrameStep, CancellableContinuation<Unit>>>()

    suspend fun awaitFrame(step: FrameStep) = suspendCancellableCoroutine<Unit> { continuation ->
        synchronized(waiters) { waiters.add(step to continuation) }
    }

    fun sendFrame(frameTimeNanos: Long) {
        val due = synchronized(waiters) { ArrayList(waiters).also { waiters.clear() } }
        for ((step, continuation) in due) {
            step.invoke(frameTimeNanos)
            continuation.resume(Unit)
        }
    }
}

/** The animation duration scale of a context; scaleFactor may change while it is installed. */
class DurationScale(@JvmField var scaleFactor: Float) : AbstractCoroutineContextElement(DurationScale) {
    companion object Key : CoroutineContext.Key<DurationScale>
}

fun durationScale(context: CoroutineContext): Float = context[DurationScale]?.scaleFactor ?: 1f

fun isActive(scope: CoroutineScope): Boolean = scope.coroutineContext[kotlinx.coroutines.Job]?.isActive ?: true

fun frameClock(context: CoroutineContext): FrameClock =
    context[FrameClock] ?: error("A FrameClock is not available in this CoroutineContext")
