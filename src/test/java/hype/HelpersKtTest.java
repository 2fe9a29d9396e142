package hype;

import static org.junit.Assert.*;

import android.graphics.Path;
import android.graphics.RectF;
import android.util.SparseIntArray;
import java.io.IOException;
import java.io.StringReader;
import java.math.BigDecimal;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpersKtTest {
    private static Child child(int w) {
        return new Child() {
            public int minIntrinsicWidth(int height) { return w / 2 + height; }
            public int maxIntrinsicWidth(int height) { return w + height; }
            public int minIntrinsicHeight(int width) { return w / width; }
            public int maxIntrinsicHeight(int width) { return 2 * w / width; }
        };
    }

    @Test
    public void describeNames() {
        assertEquals("AUTH_ERROR", HelpersKt.describeAuthState(3));
        assertEquals("null", HelpersKt.describeAuthState(0));
        assertEquals("REGISTER_ERROR", HelpersKt.describeRegisterState(5));
        assertEquals("Rtl", HelpersKt.describeLayoutDirection(2));
        assertEquals("QUEUED", HelpersKt.describeWorkState(3));
        assertEquals("INEXACT", HelpersKt.describeExactness(2));
        assertEquals("null", HelpersKt.describeExactness(9));
    }

    @Test
    public void intrinsicMeasuresGoThroughTheMeasurer() {
        LayoutMeasurer row = (scope, requests, constraints) -> {
            assertEquals(HorizontalDirection.Rtl, scope.getLayoutDirection());
            int width = 0, height = 0;
            for (Object request : requests) {
                MeasuredLayout m = ((MeasureRequest) request).measure(constraints);
                width += m.getWidth();
                height = Math.max(height, m.getHeight());
            }
            return new MeasuredLayout(width, height);
        };
        IntrinsicScope scope = () -> HorizontalDirection.Rtl;
        List<Child> children = List.of(child(100), child(40));
        assertEquals(150, HelpersKt.measureWidth(row, scope, children, 5));
        assertEquals(80, HelpersKt.measureMinWidth(row, scope, children, 5));
        assertEquals(8, HelpersKt.measureHeight(row, scope, children, 25));
        assertEquals(4, HelpersKt.measureMinHeight(row, scope, children, 25));
    }

    @Test
    public void unsignedOrderHashesAndFlags() {
        assertTrue(HelpersKt.compareUnsigned(-1L, 1L) > 0);
        assertTrue(HelpersKt.compareUnsigned(1L, 2L) < 0);
        Key key = new Key() { public int hashCode() { return 4; } };
        assertEquals(35, HelpersKt.hashMix(key, 3, 5));
        assertEquals(0, HelpersKt.hashLong((1L << 32) + 1));
        assertEquals(2 | 128, HelpersKt.toFlag(1) | HelpersKt.toFlag(7));
        assertThrows(NullPointerException.class, () -> HelpersKt.toFlag(8));
    }

    @Test
    public void pathsAreBuiltAndNaNRejected() {
        PathHolder shape = new PathHolder(new Path());
        assertThrows(IllegalArgumentException.class,
                () -> HelpersKt.setRectPath(shape, new RectSpec(0, Float.NaN, 1, 1)));
        assertNull(shape.rect);
        HelpersKt.setRectPath(shape, new RectSpec(1, 2, 3, 4));
        RectF bounds = new RectF();
        shape.path.computeBounds(bounds, true);
        assertEquals(new RectF(1, 2, 3, 4), bounds);

        PathHolder round = new PathHolder(new Path());
        long topLeft = (long) Float.floatToIntBits(1f) << 32 | Float.floatToIntBits(2f);
        long bottomLeft = (long) Float.floatToIntBits(7f) << 32 | Float.floatToIntBits(8f);
        HelpersKt.setRoundRectPath(round, new RoundRectSpec(10, 10, 50, 60, topLeft, 0L, 0L, bottomLeft));
        assertArrayEquals(new float[] {1, 2, 0, 0, 0, 0, 7, 8}, round.corners, 0f);
        HelpersKt.appendPath(shape, round);
        shape.path.computeBounds(bounds, true);
        assertEquals(new RectF(1, 2, 50, 60), bounds);
        assertThrows(UnsupportedOperationException.class, () -> HelpersKt.appendPath(shape, null));
    }

    @Test
    public void resolveValueReadsGridInScopeAndRestoresIt() {
        Host host = new Host();
        host.grid = new Grid(new LayoutParams(List.of(new SpanSize(2)), Orientation.Vertical, 3, 100, 8, 400, 900), 0);
        Scope outer = new Scope();
        Tracker.enter(outer);
        ResolvedItem item = HelpersKt.resolveValue(host, 4);
        assertEquals(1, item.column);
        assertEquals(108, item.offset);
        assertSame(outer, Tracker.current());
        assertEquals(0, outer.openHandles);
        Tracker.enter(null);
        assertEquals(2, HelpersKt.resolveValue(host, 5).column);
    }

    @Test
    public void enqueueRequestSetsTrueOrNullByMaskBit() {
        Dispatcher dispatcher = new Dispatcher();
        Header header = new Header(1, false, null);
        HelpersKt.enqueueRequest(new Endpoint(dispatcher), header, 0);
        HelpersKt.enqueueRequest(new Endpoint(dispatcher), header, 1);
        Request first = (Request) dispatcher.queue.get(0);
        assertEquals(Boolean.TRUE, first.setting.value);
        assertSame(header, first.content.content.inner);
        assertEquals(-857469575, first.content.key);
        assertNull(((Request) dispatcher.queue.get(1)).setting);
    }

    @Test
    public void weightsAndSpecs() {
        for (float bad : new float[] {Float.NaN, 0f, -1f}) {
            assertThrows(IllegalArgumentException.class, () -> HelpersKt.withWeight(Specs.EMPTY, bad));
        }
        assertEquals(2f, ((Weight) HelpersKt.withWeight(Specs.EMPTY, 2f)).weight, 0f);
        Spec base = new Weight(1f, false);
        CombinedSpec combined = (CombinedSpec) HelpersKt.withWeight(base, Float.POSITIVE_INFINITY);
        assertSame(base, combined.outer);
        assertEquals(Float.MAX_VALUE, ((Weight) combined.inner).weight, 0f);
        assertSame(base, HelpersKt.combineWith(base, Specs.EMPTY));

        SizeSpec relative = resolver -> (SizeSpec) resolver.invoke();
        FixedDimension eight = new FixedDimension(1, 8f);
        FixedDimension nanEm = new FixedDimension(2, Float.NaN);
        FixedDimension merged = (FixedDimension) HelpersKt.mergeDimensions(eight, nanEm);
        assertEquals(2, merged.unit);
        assertEquals(8f, merged.value, 0f);
        assertSame(nanEm, HelpersKt.mergeDimensions(relative, nanEm));
        assertSame(eight, HelpersKt.mergeDimensions(eight, relative));
        SizeSpec base2 = resolver -> null;
        assertSame(base2, HelpersKt.mergeDimensions(base2, relative));
    }

    @Test
    public void readNumberFormatsAndErrors() {
        JsonStreamReader reader = new JsonStreamReader(
                new StringReader("[1.5, 7, \"12\", \"1.5\", \"1e3\", \"NaN\", \"x\", \"2.50\", \"y\"]"), 0);
        try {
            reader.reader.beginArray();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        assertEquals(1.5, HelpersKt.readNumber(1, reader));
        assertEquals("7", HelpersKt.readNumber(2, reader).toString());
        assertEquals(12L, HelpersKt.readNumber(3, reader));
        assertEquals(1.5, HelpersKt.readNumber(3, reader));
        assertEquals(1000.0, HelpersKt.readNumber(3, reader));
        Exception nan = assertThrows(MalformedJsonError.class, () -> HelpersKt.readNumber(3, reader));
        assertEquals("JSON forbids NaN and infinities: NaN; at path $[5]", nan.getMessage());
        SessionKey bad = assertThrows(SessionKey.class, () -> HelpersKt.readNumber(3, reader));
        assertEquals("Cannot parse x; at path $[6]", bad.getMessage());
        assertEquals(new BigDecimal("2.50"), HelpersKt.readNumber(4, reader));
        assertThrows(SessionKey.class, () -> HelpersKt.readNumber(4, reader));
        JsonStreamReader lenient = new JsonStreamReader(new StringReader("\"Infinity\""), 1);
        assertEquals(Double.POSITIVE_INFINITY, HelpersKt.readNumber(3, lenient));
    }

    @Test
    public void atomicSetOnceAndCompareAndSet() {
        Slot slot = new Slot();
        Slot a = new Slot();
        Slot b = new Slot();
        HelpersKt.setOnce(slot, a);
        HelpersKt.setOnce(slot, b);
        assertSame(a, slot.next);
        Node node = new Node();
        HelpersKt.casField(node, null, a);
        HelpersKt.casField(node, b, null);
        assertSame(a, node.slot);
    }

    @Test
    public void weightsAppendInIndexOrder() {
        SparseIntArray flags = new SparseIntArray();
        Element regular = new Element(400, false);
        HelpersKt.appendWeight(regular, 300, 1, flags, 0);
        HelpersKt.appendAlternateWeight(regular, 300, 0, flags, 1);
        assertEquals(700 | 0x10000, flags.get(0));
        assertEquals(100, flags.get(1));
    }

    @Test
    public void closeOrReleaseClosesOrWarns() {
        boolean[] closed = new boolean[1];
        HelpersKt.closeOrRelease(() -> closed[0] = true);
        assertTrue(closed[0]);
        int warnings = Fallback.warnings;
        HelpersKt.closeOrRelease(null);
        assertEquals(warnings + 1, Fallback.warnings);
        Exception failure = new Exception("close failed");
        assertSame(failure, assertThrows(Exception.class, () -> HelpersKt.closeOrRelease(() -> { throw failure; })));
    }

    @Test
    public void setAndDescribeSetsFlagOnlyAfterEnqueue() {
        StateWriter writer = new StateWriter();
        StateWriter out = new StateWriter();
        out.setKey(9);
        assertEquals("key=9 flags=3", HelpersKt.setAndDescribe(writer, 7, 3, out, true));
        assertEquals(7, writer.key);
        assertTrue(writer.flag);
        assertSame(out, RequestQueue.PENDING.get(RequestQueue.PENDING.size() - 1));
        StateWriter failing = new StateWriter();
        assertThrows(NullPointerException.class, () -> HelpersKt.setAndDescribe(failing, 5, 0, null, true));
        assertEquals(5, failing.key);
        assertFalse(failing.flag);
    }

    @Test
    public void createErrorReportsWithoutThrowing() {
        SessionKey error = HelpersKt.createError("broken");
        assertEquals(6, error.tag);
        assertEquals("broken", Reporter.lastMessage);
    }
}
