/*
 * Calls the suspend helpers resumeStateHolder, runEffect and runSteps from Java, handing each a
 * continuation through runBlocking or launch. The first test checks which history entry a resume
 * targets and that an effect drives a float animation to its target. The second drives runSteps
 * from a hand-fed frame clock with a duration scale that changes midway. It then checks the play
 * time, the frame count and that cancelling the scope job ends the launched coroutine.
 */
package hype;

import static hype.SuspendStateMachineKt.*;
import static org.junit.Assert.*;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.*;
import kotlinx.coroutines.Job;
import org.junit.Test;

public class SuspendStateMachineTest {
    @Test
    public void resumeAndEffect() throws Exception {
        StateHolder history = new StateHolder();
        Resumer resumer = new Resumer();
        history.value.add("a");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> resumeStateHolder(history, resumer, .5f, c));
        // With only one entry in the history, the resume picks no target.
        assertNull(resumer.targetState);
        history.value.add("b");
        history.value.add("c");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> resumeStateHolder(history, resumer, .5f, c));
        // With entries a, b and c, the resume targets b, the entry before the last.
        assertEquals("b", resumer.targetState);

        FloatAnimation animation = new FloatAnimation(0f);
        Holder holder = new Holder();
        holder.effect = animation;
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> runEffect(holder, new Producer(null, (byte) 0), 3f, c));
        assertEquals(3f, animation.value, 0f);
    }

    @Test
    public void steps() {
        FrameClock clock = new FrameClock();
        DurationScale scale = new DurationScale(2f);
        CompletableJob scopeJob = JobKt.Job(null);
        Source source = () -> scopeJob.plus(scale);
        ScopeHolder holder = new ScopeHolder();
        // UNDISPATCHED on the unconfined dispatcher runs runSteps at once up to its first frame
        // wait, so the frames sent below reach it directly.
        Job running = BuildersKt.launch(GlobalScope.INSTANCE, clock.plus(Dispatchers.getUnconfined()),
                CoroutineStart.UNDISPATCHED, (s, c) -> runSteps(source, holder, c));
        clock.sendFrame(1000);
        clock.sendFrame(3000);
        scale.scaleFactor = 5f;
        clock.sendFrame(5000);
        assertEquals(2000, holder.playTimeNanos);
        // Cancelling the job that the source hands out ends the steps; the frame sent after it is
        // the fourth one counted, and then the launched job is complete.
        scopeJob.cancel(null);
        clock.sendFrame(7000);
        assertEquals(4, holder.frames);
        assertTrue(running.isCompleted());
    }
}
