package hype;

import static org.junit.Assert.*;

import android.animation.ValueAnimator;
import android.graphics.Insets;
import android.os.Looper;
import android.view.WindowInsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StateTest {
    @Test
    public void stateDelegatingNodeKeepsLatestStateAndCallsBack() {
        StateDelegatingNode node = new StateDelegatingNode(new NodeModel());
        List<Object> seen = new ArrayList<>();
        node.state.observers.add(seen::add);
        NodeState first = new NodeState();
        NodeState second = new NodeState();
        node.updateState(first);
        node.updateState(second);
        assertEquals(List.of(first, second), seen);
        assertEquals(1, node.delegates.size());
        assertSame(second, ((CallbackNode) node.delegates.get(0)).invoke());
    }

    @Test
    public void sizeHostValueProviderModes() {
        SizeHost host = new SizeHost();
        host.packedSize = 42L;
        assertSame(UnitValue.INSTANCE, new SizeHostValueProvider(host, (byte) 0).get());
        assertEquals(1, host.invalidations);
        assertEquals(42L, ((PackedSize) new SizeHostValueProvider(host, (byte) 1).get()).packed);
        PackedSize unknown = (PackedSize) new SizeHostValueProvider(host, (byte) 2).get();
        assertTrue(Float.isNaN(unknown.getWidth()) && Float.isNaN(unknown.getHeight()));
        host.measuredSize.setValue(new SizeValue(30, 40));
        PackedSize measured = (PackedSize) new SizeHostValueProvider(host, (byte) 2).get();
        assertEquals(30f, measured.getWidth(), 0f);
        assertEquals(40f, measured.getHeight(), 0f);
    }

    @Test
    public void providedValueLazyAndMissing() {
        ProvidedValue lazy = new ProvidedValue(new ProviderRef(), "v", true, null, null, false);
        assertNull(lazy.getValue());
        assertTrue(lazy.wasRead);
        assertEquals("v", new ProvidedValue(new ProviderRef(), "v", false, null, null, false).getValue());
        int failures = Assertions.failures;
        assertNull(new ProvidedValue(new ProviderRef(), null, false, null, null, true).getValue());
        assertEquals(failures + 1, Assertions.failures);
    }

    @Test
    public void valueSetActionStoresValue() {
        MutableValue target = MutableValues.mutableValueOf(null);
        assertSame(Outcome.SUCCESS, new ValueSetAction(target, (byte) 0).invoke("x", null));
        assertEquals("x", target.getValue());
        assertEquals(0, ((IntValue) ValueSpecBase.INITIAL_VALUE.getValue()).value);
    }

    @Test
    public void stateChangeHandlerCreatesOnStartAndDisposesOnStop() {
        StateHolder holder = new StateHolder();
        StateHost host = new StateHost();
        int[] disposed = new int[1];
        List<Object> created = new ArrayList<>();
        ValueAction action = value -> {
            created.add(value);
            return (Disposable) () -> disposed[0]++;
        };
        StateChangeHandler handler = new StateChangeHandler(holder, host, action);
        handler.onStateChanged(null, StateEvent.ON_CREATE);
        assertNull(host.stateHolder);
        handler.onStateChanged(null, StateEvent.ON_START);
        assertEquals(List.of(holder), created);
        handler.onStateChanged(null, StateEvent.ON_STOP);
        handler.onStateChanged(null, StateEvent.ON_STOP);
        assertEquals(1, disposed[0]);
        assertNull(host.stateHolder);
    }

    @Test
    public void stateResetterRestoresOrigin() {
        EditState state = new EditState(new EditOrigin("start"));
        state.primaryIndex = 2;
        state.secondaryIndex = 4;
        state.currentValue = "edited";
        StateResetter.INSTANCE.apply(null, null, state, null, null);
        assertEquals(-1, state.primaryIndex);
        assertEquals(-1, state.secondaryIndex);
        assertEquals("start", state.currentValue);
    }

    @Test
    public void observableModelSetsOnMainAndPostsOtherwise() throws Exception {
        ObservableStateModel model = new ObservableStateModel();
        model.setPendingFlag(true);
        assertEquals(Boolean.TRUE, model.postedValue.getValue());
        Thread worker = new Thread(() -> model.setPendingFlag(false));
        worker.start();
        worker.join();
        assertEquals(Boolean.TRUE, model.postedValue.getValue());
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.FALSE, model.postedValue.getValue());
        assertEquals(0, model.getActiveFlags());
        model.activeObserver = new ActiveObserver() { };
        assertEquals(255, model.getActiveFlags());
    }

    @Test
    public void durationScaleObserverUnregistersAndClears() {
        DurationScaleObserver observer = new DurationScaleObserver(new AnimationScaleHost());
        observer.scaleListener = new DurationScaleListener(observer.owner);
        ValueAnimator.registerDurationScaleChangeListener(observer.scaleListener);
        assertTrue(observer.unregisterScaleListener());
        assertNull(observer.scaleListener);
    }

    @Test
    public void valueTypesEqualityAndText() {
        TouchBoundsExpansion bounds = new TouchBoundsExpansion();
        assertEquals(new TouchBoundsExpansion(), bounds);
        assertEquals(new TouchBoundsExpansion().hashCode(), bounds.hashCode());
        assertEquals("DpTouchBoundsExpansion(start=10.0.dp, top=40.0.dp, end=10.0.dp, bottom=40.0.dp, "
                + "isLayoutDirectionAware=true)", bounds.toString());
        MatchedGroup group = new MatchedGroup("ab", new MatchRange(1, 2));
        assertEquals(new MatchedGroup("ab", new MatchRange(1, 2)), group);
        assertEquals(new MatchedGroup("ab", new MatchRange(1, 2)).hashCode(), group.hashCode());
        assertNotEquals(new MatchedGroup("ab", new MatchRange(1, 3)), group);
        assertEquals("MatchGroup(value=ab, range=1..2)", group.toString());
    }

    @Test
    public void platformInsetsBuilderCarriesPendingData() {
        InsetsWrapper source = InsetsWrapper.wrap(new WindowInsets.Builder()
                .setStableInsets(Insets.of(1, 1, 1, 1)).build(), null);
        source.impl.setDisplayData("display");
        PlatformInsetsBuilder builder = new PlatformInsetsBuilder(source);
        builder.setInsets(0, new InsetValues(0, 24, 0, 0));
        builder.setInsets(1, new InsetValues(0, 0, 0, 48));
        builder.setInsets(4, new InsetValues(0, 0, 0, 10));
        builder.rootViewData = "root";
        InsetsWrapper built = builder.buildInsets();
        WindowInsets insets = built.toWindowInsets();
        assertEquals(Insets.of(0, 24, 0, 48), insets.getSystemWindowInsets());
        assertEquals(Insets.of(0, 0, 0, 10), insets.getTappableElementInsets());
        assertEquals(Insets.of(1, 1, 1, 1), insets.getStableInsets());
        assertSame(builder.pendingInsets, built.impl.insetsArray);
        assertNull(built.impl.rootInsets);
        assertEquals("root", built.impl.rootViewData);
        assertEquals("display", built.impl.displayData);
        assertNull(new PlatformInsetsBuilder().buildInsets().impl.displayData);
    }
}
