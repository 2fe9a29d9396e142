package hype;

import static org.junit.Assert.*;

import android.os.Handler;
import android.os.Looper;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LayoutTest {
    private static GridLayoutInfo info(List items, Orientation orientation, int cellSize, int width, int height, int minColumn) {
        return new GridLayoutInfo(new Grid(new LayoutParams(items, orientation, 3, cellSize, 8, width, height), minColumn));
    }

    @Test
    public void gridLayoutInfoCountsCellsAndClampsColumns() {
        List items = List.of(new SpanSize(1), new SpanSize(5));
        GridLayoutInfo empty = info(List.of(), Orientation.Vertical, 100, 400, 900, 0);
        assertEquals(0, empty.getCellCount());
        assertFalse(empty.hasItems());
        assertEquals(8, info(items, Orientation.Vertical, 100, 400, 900, 0).getCellCount());
        assertEquals(3, info(items, Orientation.Horizontal, 100, 400, 900, 0).getCellCount());
        assertEquals(1, info(items, Orientation.Vertical, 100, 400, 50, 0).getCellCount());
        assertEquals(1, info(items, Orientation.Vertical, -8, 400, 900, 0).getCellCount());
        GridLayoutInfo grid = info(items, Orientation.Vertical, 100, 400, 900, -2);
        assertEquals(3, grid.getColumnCount());
        assertEquals(2, grid.getMaxColumnIndex());
        assertEquals(1, info(List.of(new SpanSize(1)), Orientation.Vertical, 100, 400, 900, 0).getMaxColumnIndex());
        assertEquals(0, grid.getMinColumnIndex());
        assertEquals(1, info(items, Orientation.Vertical, 100, 400, 900, 1).getMinColumnIndex());
    }

    @Test
    public void itemLayoutPlacesAnchorLeadingAndTrailing() {
        MeasuredItem anchor = new MeasuredItem(20, 20);
        MeasuredItem leading = new MeasuredItem(100, 8);
        MeasuredItem trailing = new MeasuredItem(200, 48);
        long limit = ConstraintPacking.pack(0, 400, 0, 100, 0);
        ItemPlacer placer = new ItemPlacer();
        new ItemLayoutAction(anchor, 48, leading, trailing, limit, new SizeConverter(2f),
                new LayoutSettings(HorizontalPositioner.CenterHorizontally), 100, 1).layout(placer);
        assertArrayEquals(new int[] {0, 14}, placer.positions.get(anchor));
        // Centered at 150, pulled back so it ends where the trailing item starts.
        assertArrayEquals(new int[] {100, 20}, placer.positions.get(leading));
        assertArrayEquals(new int[] {200, 0}, placer.positions.get(trailing));
        ItemPlacer start = new ItemPlacer();
        new ItemLayoutAction(anchor, 48, leading, trailing, limit, new SizeConverter(2f),
                new LayoutSettings(HorizontalPositioner.Start), 100, 1).layout(start);
        // 16dp at density 2 is wider than the anchor.
        assertEquals(32, start.positions.get(leading)[0]);
    }

    @Test
    public void layoutStateHolderNeedsAnAttachedState() {
        LayoutStateHolder holder = new LayoutStateHolder(new SubcomposeOwner() { });
        IllegalStateException e = assertThrows(IllegalStateException.class, holder::requireActiveState);
        assertEquals("SubcomposeLayoutState is not attached to SubcomposeLayout", e.getMessage());
        SubcomposeState state = new SubcomposeState();
        holder.mainSlot.invoke(state);
        holder.precomposeSlot.invoke("context");
        holder.reusableSlot.invoke("policy");
        assertSame(state, holder.requireActiveState());
        assertEquals("context", state.compositionContext);
        assertEquals("policy", state.measurePolicy);
    }

    @Test
    public void prefetchQueuesWithOnePostOrSchedulesOnNode() {
        int[] posts = new int[1];
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public boolean sendMessageAtTime(android.os.Message msg, long uptimeMillis) {
                posts[0]++;
                return super.sendMessageAtTime(msg, uptimeMillis);
            }
        };
        Composition composition = new Composition(new PrefetchQueue(handler));
        PrefetchState state = new PrefetchState(new Scheduler());
        assertSame(NoOp.INSTANCE, state.schedulePrefetch(0, 5, false, new Scheduler()));
        state.composition = composition;
        state.schedulePrefetch(1, 5, false, new Scheduler());
        state.schedulePrefetch(2, 5, true, new Scheduler());
        state.schedulePrefetch(3, 5, false, new Scheduler()).cancel();
        ShadowLooper.idleMainLooper();
        assertEquals(1, posts[0]);
        assertEquals(List.of(2, 1), composition.precomposed);

        Node node = new Node();
        state.composition = new Composition(node);
        Scheduler scheduler = new Scheduler();
        PrefetchJob job = (PrefetchJob) state.schedulePrefetch(4, 7, true, scheduler);
        assertSame(job, node.scheduled.get(0));
        assertEquals(7, job.pendingIndex.nanos);
        assertSame(scheduler, job.scheduler);
    }
}
