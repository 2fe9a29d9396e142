/*
 * Checks standalone helpers, one group per test, by calling them on hand-built inputs and
 * asserting outputs and side effects. The groups are state descriptions, unsigned and hash
 * arithmetic, and intrinsic measurement through a one-child measurer. They also cover path
 * building, value resolution inside a tracked scope, request queuing, weight and dimension specs,
 * JSON number reading by mode, and small utilities for atomics, flag arrays, closing and error
 * reporting.
 */
package hype;

import static hype.HelpersKt.*;
import static org.junit.Assert.*;

import android.graphics.*;
import android.util.*;
import java.io.*;
import java.math.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class HelpersKtTest {
    @Test
    public void describesAndHashes() {
        // describeAuthState(0) yields null, so the joined string contains the literal word null.
        assertEquals("AUTH_ERROR null REGISTER_ERROR Rtl QUEUED INEXACT", describeAuthState(3) + " "
                + describeAuthState(0) + " " + describeRegisterState(5) + " " + describeLayoutDirection(2) + " "
                + describeWorkState(3) + " " + describeExactness(2));
        // Read as unsigned, -1 is the largest 64-bit value, so it compares above 1.
        assertTrue(compareUnsigned(-1L, 1L) > 0);
        // The anonymous Key fixes its hashCode at 4, which makes the mixed result repeatable.
        assertEquals(35, hashMix(new Key() { public int hashCode() { return 4; } }, 3, 5));
        // Both 32-bit halves of the input equal 1, so combining them by XOR gives the expected 0.
        assertEquals(0, hashLong((1L << 32) + 1));
        // For these inputs toFlag(n) is 1 << n: 1 << 1 = 2 and 1 << 7 = 128.
        assertEquals(2 | 128, toFlag(1) | toFlag(7));
        // An index of 8 is outside what toFlag accepts and surfaces as a NullPointerException.
        assertThrows(NullPointerException.class, () -> toFlag(8));
    }

    @Test
    public void measures() {
        // The measurer passes the constraints to the first request, so each helper returns that
        // one child's intrinsic size.
        LayoutMeasurer first = (scope, requests, constraints) -> ((MeasureRequest) requests.get(0)).measure(constraints);
        Child child = new Child() {
            public int minIntrinsicWidth(int h) { return 50 + h; }
            public int maxIntrinsicWidth(int h) { return 100 + h; }
            public int minIntrinsicHeight(int w) { return 100 / w; }
            public int maxIntrinsicHeight(int w) { return 200 / w; }
        };
        IntrinsicScope scope = () -> HorizontalDirection.Rtl;
        // Width at height 5 uses maxIntrinsicWidth, 100 + 5 = 105; the min variant gives 50 + 5 =
        // 55.
        assertEquals(105, measureWidth(first, scope, List.of(child), 5));
        assertEquals(55, measureMinWidth(first, scope, List.of(child), 5));
        // Height at width 25 uses 200 / 25 = 8; the min variant gives 100 / 25 = 4.
        assertEquals(8, measureHeight(first, scope, List.of(child), 25));
        assertEquals(4, measureMinHeight(first, scope, List.of(child), 25));
        // A height of Integer.MAX_VALUE reaches the child as PackedConstraints.INFINITY, so the
        // width is 100 + INFINITY.
        assertEquals(100 + PackedConstraints.INFINITY, measureWidth(first, scope, List.of(child), Integer.MAX_VALUE));
        // An unbounded width makes 100 / w truncate to 0.
        assertEquals(0, measureMinHeight(first, scope, List.of(child), Integer.MAX_VALUE));
    }

    @Test
    public void paths() {
        PathHolder shape = new PathHolder(new Path());
        // A NaN coordinate is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> setRectPath(shape, new RectSpec(0, Float.NaN, 1, 1)));
        setRectPath(shape, new RectSpec(1, 2, 3, 4));
        PathHolder round = new PathHolder(new Path());
        // Packs the x radius 1f into the high 32 bits and the y radius 2f into the low 32 bits of
        // one long.
        long corner = (long) Float.floatToIntBits(1f) << 32 | Float.floatToIntBits(2f);
        setRoundRectPath(round, new RoundRectSpec(10, 10, 50, 60, corner, 0L, 0L, corner));
        // Corners are stored as x,y pairs, so the first and last corners appear as 1,2 at the
        // ends, and the two corners passed as 0L give zeros.
        assertArrayEquals(new float[] {1, 2, 0, 0, 0, 0, 1, 2}, round.corners, 0f);
        appendPath(shape, round);
        RectF bounds = new RectF();
        shape.path.computeBounds(bounds, true);
        // The rect (1,2)-(3,4) joined with the round rect (10,10)-(50,60) spans (1,2)-(50,60).
        assertEquals(new RectF(1, 2, 50, 60), bounds);
        // A null source path is refused with UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> appendPath(shape, null));
    }

    @Test
    public void resolveAndEnqueue() {
        Host host = new Host();
        host.grid = new Grid(new LayoutParams(List.of(), Orientation.Vertical, 3, 100, 8, 400, 900), 0);
        Scope outer = new Scope(null);
        // Entering an outer scope first lets the test check that resolveValue hands the tracker
        // back to it.
        Tracker.enter(outer);
        assertEquals(108, resolveValue(host, 4).offset);
        host.grid = new Grid(new LayoutParams(List.of(), Orientation.Vertical, -1, 100, 8, 400, 900), 0);
        // A negative count makes an array allocation fail inside resolveValue.
        assertThrows(NegativeArraySizeException.class, () -> resolveValue(host, 4));
        // Even after that failure, the tracker is back on the outer scope with no handles left
        // open.
        assertSame(outer, Tracker.current());
        assertEquals(0, outer.openHandles);

        Dispatcher dispatcher = new Dispatcher((java.util.concurrent.Executor) null, java.util.Collections.emptyMap());
        Header header = new Header(1, false, null);
        enqueueRequest(new Endpoint(dispatcher), header, 0);
        enqueueRequest(new Endpoint(dispatcher), null, 1);
        Request first = (Request) dispatcher.queue.get(0);
        // With flag 0 the request gets a setting whose value is TRUE, and the header is reachable
        // two wrappers deep in its content.
        assertEquals(Boolean.TRUE, first.setting.value);
        assertSame(header, first.content.content.inner);
        assertSame(UnitValue.INSTANCE, first.callback.invoke());
        // Flag 1 with a null header leaves the setting null.
        assertNull(((Request) dispatcher.queue.get(1)).setting);
    }

    @Test
    public void weightsAndSpecs() {
        // NaN, zero and negative weights are all rejected.
        for (float bad : new float[] {Float.NaN, 0f, -1f}) {
            assertThrows(IllegalArgumentException.class, () -> withWeight(Specs.EMPTY, bad));
        }
        Spec base = new Weight(1f, false);
        // An infinite weight is clamped to Float.MAX_VALUE.
        Spec infinite = ((CombinedSpec) withWeight(base, Float.POSITIVE_INFINITY)).inner;
        assertEquals(Float.MAX_VALUE, ((Weight) infinite).weight, 0f);
        // Combining with EMPTY returns the base spec itself, and withWeight keeps the existing
        // spec as the outer part.
        assertSame(base, combineWith(base, Specs.EMPTY));
        assertSame(base, ((CombinedSpec) withWeight(base, 3)).outer);

        SizeSpec relative = resolver -> (SizeSpec) resolver.invoke();
        SizeSpec other = resolver -> null;
        FixedDimension eight = new FixedDimension(1, 8f);
        FixedDimension nanEm = new FixedDimension(2, Float.NaN);
        // Merging a fixed 8 with a NaN value keeps the second unit (2) and the first value (8), so
        // unit plus value is 10.
        FixedDimension merged = (FixedDimension) mergeDimensions(eight, nanEm);
        assertEquals(2 + 8f, merged.unit + merged.value, 0f);
        // When one side is the relative spec the other side is returned, and with two non-fixed
        // specs the first one wins.
        assertSame(nanEm, mergeDimensions(relative, nanEm));
        assertSame(eight, mergeDimensions(eight, relative));
        assertSame(other, mergeDimensions(other, relative));
    }

    @Test
    public void numbers() throws Exception {
        JsonStreamReader reader = new JsonStreamReader(
                new StringReader("[1.5, 7, \"12\", \"1e3\", \"NaN\", \"x\", \"2.50\", \"y\"]"), 0);
        reader.in.beginArray();
        // The mode picks the type: 1 gives a double, 2 a number printing as 7, 3 a long for
        // integral text or else a double, and 4 a BigDecimal that keeps the scale of 2.50.
        assertEquals(1.5, readNumber(1, reader));
        assertEquals("7", readNumber(2, reader).toString());
        assertEquals(12L, readNumber(3, reader));
        assertEquals(1000.0, readNumber(3, reader));
        // Mode 3 rejects NaN text with MalformedJsonError and unparsable text with SessionKey;
        // both messages carry the JSON path of the element.
        assertEquals("JSON forbids NaN and infinities: NaN; at path $[4]",
                assertThrows(MalformedJsonError.class, () -> readNumber(3, reader)).getMessage());
        assertEquals("Cannot parse x; at path $[5]",
                assertThrows(SessionKey.class, () -> readNumber(3, reader)).getMessage());
        assertEquals(new BigDecimal("2.50"), readNumber(4, reader));
        assertThrows(SessionKey.class, () -> readNumber(4, reader));
        // With 1 as the reader's second argument, the quoted Infinity is accepted as positive
        // infinity.
        assertEquals(Double.POSITIVE_INFINITY, readNumber(3, new JsonStreamReader(new StringReader("\"Infinity\""), 1)));
    }

    @Test
    public void atomicsWeightsCloseErrors() {
        Slot slot = new Slot(), a = new Slot(), b = new Slot();
        // setOnce keeps the first value, and the second call leaves the slot unchanged.
        setOnce(slot, a);
        setOnce(slot, b);
        assertSame(a, slot.next);
        Node node = new Node();
        // casField swaps only when the current value matches: null to a succeeds, and b to null
        // fails.
        casField(node, null, a);
        casField(node, b, null);
        assertSame(a, node.slot);

        SparseIntArray flags = new SparseIntArray();
        // With flag 1, appendWeight stores 400 + 300 = 700 marked with 0x10000 at key 0; with 0,
        // appendAlternateWeight stores 400 - 300 = 100 at key 1.
        appendWeight(new Element(400, false), 300, 1, flags, 0);
        appendAlternateWeight(new Element(400, false), 300, 0, flags, 1);
        assertEquals(700 | 0x10000, flags.get(0));
        assertEquals(100, flags.get(1));

        boolean[] closed = new boolean[1];
        closeOrRelease(() -> closed[0] = true);
        assertTrue(closed[0]);
        int warnings = Fallback.warnings;
        // A null resource adds one warning instead of failing.
        closeOrRelease(null);
        assertEquals(warnings + 1, Fallback.warnings);
        Exception failure = new Exception();
        // An exception thrown by the close action propagates unchanged.
        assertSame(failure, assertThrows(Exception.class, () -> closeOrRelease(() -> { throw failure; })));

        // createError tags the error with 6 and passes the message to Reporter.
        assertEquals(6, createError("broken").tag);
        assertEquals("broken", Reporter.lastMessage);

        StateWriter writer = new StateWriter();
        // The first writer receives key 7 and flag true, and the description comes from the
        // second, fresh writer.
        assertEquals("key=0 flags=3", setAndDescribe(writer, 7, 3, new StateWriter(), true));
        assertTrue(writer.key == 7 && writer.flag);
        StateWriter failing = new StateWriter();
        // With a null second writer the call fails after writing the key but before setting the
        // flag.
        assertThrows(NullPointerException.class, () -> setAndDescribe(failing, 5, 0, null, true));
        assertTrue(failing.key == 5 && !failing.flag);
    }
}
