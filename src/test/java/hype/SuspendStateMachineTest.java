package hype;

import static org.junit.Assert.*;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import org.junit.Test;

public class SuspendStateMachineTest {
    private static final Continuation<Object> DONE = new Continuation<Object>() {
        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
        }
    };

    @Test
    public void resumeSeeksToEntryBeforeLast() {
        StateHolder history = new StateHolder();
        Resumer resumer = new Resumer();
        history.value.add("a");
        SuspendStateMachineKt.resumeStateHolder(history, resumer, 0.5f, DONE);
        assertNull(resumer.targetState);
        history.value.add("b");
        history.value.add("c");
        SuspendStateMachineKt.resumeStateHolder(history, resumer, 0.5f, DONE);
        assertEquals("b", resumer.targetState);
        assertEquals(0.5f, resumer.fraction, 0f);
    }

    @Test
    public void runEffectAnimatesToTarget() {
        FloatAnimation animation = new FloatAnimation(0f);
        Producer spec = new Producer();
        SuspendStateMachineKt.runEffect(new EffectHolder(animation), spec, 3f, DONE);
        assertEquals(3f, animation.value, 0f);
        assertSame(spec, animation.spec);
    }

    @Test
    public void runStepsStepsEachFrameWhileActiveWithScaleReadOnce() {
        FrameClock clock = new FrameClock();
        DurationScale scale = new DurationScale(2f);
        CompletableJob scopeJob = JobKt.Job(null);
        CoroutineContext sourceContext = scopeJob.plus(scale);
        Source source = () -> sourceContext;
        ScopeHolder holder = new ScopeHolder();
        Job running = BuildersKt.launch(GlobalScope.INSTANCE, clock.plus(Dispatchers.getUnconfined()),
                CoroutineStart.UNDISPATCHED, (scope, cont) -> SuspendStateMachineKt.runSteps(source, holder, cont));
        clock.sendFrame(1000);
        clock.sendFrame(3000);
        assertEquals(1000, holder.playTimeNanos);
        scale.scaleFactor = 5f;
        clock.sendFrame(5000);
        assertEquals(2000, holder.playTimeNanos);
        assertFalse(running.isCompleted());
        scopeJob.cancel(null);
        clock.sendFrame(7000);
        assertEquals(4, holder.frames);
        assertTrue(running.isCompleted());
    }
}
