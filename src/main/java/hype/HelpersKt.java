/*
 * Static helpers with no state of their own: they work only on the objects passed in. The helpers
 * map small integer codes to names or bit flags, ask a LayoutMeasurer for intrinsic widths and
 * heights, and add rectangles and rounded rectangles to a PathHolder's Path. They also read JSON
 * numbers in several formats, make lock-free compare-and-set updates through field updaters, close
 * or release resources, and combine or merge specs. The Path builders allocate the holder's RectF
 * and radii array on first use and reuse them on later calls.
 */
package hype;

import android.content.ContentProviderClient;
import android.content.res.TypedArray;
import android.drm.DrmManagerClient;
import android.graphics.Path;
import android.graphics.RectF;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class HelpersKt {

    public static String describeAuthState(int authState)
    {
        // Codes outside 1 to 3 return the four-letter string "null", not a null reference; the
        // other describe helpers below do the same.
        if (authState == 1)
            return "OK";
        if (authState == 2)
            return "BAD_CONFIG";
        if (authState == 3)
            return "AUTH_ERROR";
        return "null";
    }

    public static int measureWidth(
            final LayoutMeasurer measurer, final IntrinsicScope intrinsicScope, List children, int extent)
    {
        // The request codes 2, 1 here differ from measureMinWidth only in the first code; the list
        // is presized to the child count.
        List measureRequests = new ArrayList(children.size());
        Iterator iterator = children.iterator();
        while(iterator.hasNext()) {
            Child child = (Child)iterator.next();
            measureRequests.add(new MeasureRequest(child, 2, 1, (byte) 0));
        }
        // For width measurements the extent goes in the fourth packed slot; the height helpers put
        // it in the second slot.
        long constraints = ConstraintPacking.pack(0, 0, 0, extent, 7);
        LayoutDirectionScope scope = new LayoutDirectionScope(intrinsicScope, intrinsicScope.getLayoutDirection());
        MeasuredLayout measured = measurer.measure(scope, measureRequests, constraints);
        return measured.getWidth();
    }


    // Offsetting by Long.MIN_VALUE flips the sign bit, so signed order becomes unsigned order.
    public static int compareUnsigned(long a, long b) {
        // Example: compareUnsigned(-1, 1) compares Long.MAX_VALUE with Long.MIN_VALUE + 1 and
        // returns a positive result, so -1 ranks as the largest unsigned value.
        a += Long.MIN_VALUE;
        b += Long.MIN_VALUE;
        return Long.compare(a, b);
    }

    public static void appendPath(PathHolder target, PathHolder source) {
        Path p = target.path;
        // The parameter is typed PathHolder, so this check fails only for a null source; the path
        // is appended at offset (0, 0).
        if (source instanceof PathHolder) {
            p.addPath(source.path, Float.intBitsToFloat(0), Float.intBitsToFloat(0));
        } else {
            Flusher.fail("Unable to obtain android.graphics.Path");
        }
    }

    public static ResolvedItem resolveValue(Host host, int id)
    {
        Grid grid = (Grid) host.grid;
        Scope current = Tracker.current();
        Handle handle = null;
        if (current != null) {
            // A handle is opened only when a scope is current; with no scope, null is passed to
            // exit.
            handle = current.open();
        }
        Scope prev = Tracker.enter(current);
        GridLayoutInfo info;
        try {
            info = (GridLayoutInfo) grid.lazy.getValue();
        }
        finally {
            // Exiting in finally restores the previous scope even when computing the lazy value
            // throws.
            Tracker.exit(current, prev, handle);
        }
        return grid.resolver.resolve(id, info.slots, grid.spacing, new MergedLambda(id, info));
    }

    public static void setRectPath(PathHolder shape, RectSpec rectSpec)
    {
        float left = rectSpec.left;
        float bottom = rectSpec.bottom;
        float right = rectSpec.right;
        float top = rectSpec.top;
        // A NaN in any edge is reported through Checks.fail before any geometry is stored.
        if (Float.isNaN(left) || Float.isNaN(top) || Float.isNaN(right) || Float.isNaN(bottom)) {
            Checks.fail("Invalid rectangle, make sure no value is NaN");
        }
        RectF rect = shape.rect;
        // The RectF is created once per holder and overwritten on later calls.
        if (rect == null) {
            rect = new RectF();
            shape.rect = rect;
        }
        // RectF.set takes left, top, right, bottom, which differs from the order the fields were
        // read.
        rect.set(left, top, right, bottom);
        Path path = shape.path;
        RectF bounds = shape.rect;
        // Ordinal 0 winds counter-clockwise, ordinal 1 clockwise.
        int ordinal = Ordinals.of(1);
        Path.Direction direction;
        if (ordinal == 0) {
            direction = Path.Direction.CCW;
        } else if (ordinal == 1) {
            direction = Path.Direction.CW;
        } else {
            Unreachable.fail();
            return;
        }
        path.addRect(bounds, direction);
    }

    public static String describeRegisterState(int registerState)
    {
        if (registerState == 1)
            return "ATTEMPT_MIGRATION";
        if (registerState == 2)
            return "NOT_GENERATED";
        if (registerState == 3)
            return "UNREGISTERED";
        if (registerState == 4)
            return "REGISTERED";
        if (registerState == 5)
            return "REGISTER_ERROR";
        return "null";
    }

    public static void enqueueRequest(
            Endpoint endpoint, Header header, int defaultsMask)
    {
        Boolean enabled = Boolean.TRUE;
        // Bit 0 of the mask drops the default setting.
        if ((defaultsMask & 1) != 0)
        {
            enabled = null;
        }

        Dispatcher dispatcher = endpoint.dispatcher;

        BooleanSetting setting = enabled != null ? new BooleanSetting(enabled, (byte) 4) : null;
        MergedLambda callback = new MergedLambda((byte) 15);
        HeaderContent content = new HeaderContent(header, (byte) 0);
        Header wrapped = new Header(-857469575, true, content);

        Request request = new Request(setting, callback, wrapped);

        // The request is handed to the endpoint's dispatcher under code 1.
        dispatcher.dispatch(1, request);
    }

    public static Spec withWeight(Spec spec, float weight)
    {
        // The negated comparison also rejects NaN, because every comparison with NaN is false.
        if (!(weight > 0.0F)) {
            ArgumentChecks.fail("invalid weight; must be greater than zero");
        }
        // Only positive infinity exceeds Float.MAX_VALUE, so infinity is clamped to the largest
        // finite weight.
        if (weight > Float.MAX_VALUE) {
            weight = Float.MAX_VALUE;
        }
        return spec.apply(new Weight(weight, true));
    }
    
    public static Number readNumber(int numberFormat, JsonStreamReader jsonReader) {
        // Format 1 returns the reader's own number, and format 2 returns a LazyNumber that keeps
        // the raw text for later.
        if (numberFormat == 1) {
            return jsonReader.nextNumber();
        }
        if (numberFormat == 2) {
            return new LazyNumber(jsonReader.nextString());
        }
        // Format 3 returns a Long when the text parses as one, otherwise a Double.
        if (numberFormat == 3) {
            String value = jsonReader.nextString();
            Number number;
            if (value.indexOf('.') >= 0) {
                number = readDouble(value, jsonReader);
            } else {
                // Text with no dot can still fail as a long; for example "1e5" or
                // "9223372036854775808" falls back to readDouble.
                try {
                    number = Long.parseLong(value);
                } catch (NumberFormatException e) {
                    number = readDouble(value, jsonReader);
                }
            }
            return number;
        }
        // Any other format uses NumberParsing, and a parse failure is wrapped with the reader's
        // current path.
        String value = jsonReader.nextString();
        try {
            return NumberParsing.parse(value);
        } catch (NumberFormatException e) {
            throw new SessionKey("Cannot parse " + value + "; at path " + jsonReader.getPath(true), e, (byte) 5);
        }
    }

    public static Double readDouble(String value, JsonStreamReader jsonReader) {
        try {
            try {
                Double doubleValue = Double.valueOf(value);
                // Double.valueOf accepts "NaN" and "Infinity", so these values are refused here
                // unless the reader's leniency is 1.
                if ((doubleValue.isInfinite() || doubleValue.isNaN()) && jsonReader.leniency != 1) {
                    throw new MalformedJsonError("JSON forbids NaN and infinities: " + doubleValue + "; at path "
                            + jsonReader.getPath(true));
                }
                return doubleValue;
            } catch (NumberFormatException e) {
                throw new SessionKey("Cannot parse " + value + "; at path " + jsonReader.getPath(true), e, (byte) 5);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    public static void setOnce(Slot slot, Slot value) {
        AtomicReferenceFieldUpdater updater = Slot.nextUpdater;
        // The first writer wins: the loop stops once the slot holds a value, leaving another
        // thread's earlier value in place.
        do {
            if (updater.compareAndSet(slot, null, value)) {
                return;
            }
        } while (updater.get(slot) == null);
    }

    public static String describeLayoutDirection(int layoutDirection)
    {
        if (layoutDirection == 1)
            return "Ltr";
        if (layoutDirection == 2)
            return "Rtl";
        return "null";
    }

    public static int toFlag(int resolution)
    {
        int flag;
        // Each resolution code maps to one bit; for example 7 gives 128.
        switch (resolution)
        {
            case 1:
                flag = 2;
                break;
            case 2:
                flag = 8;
                break;
            case 3:
                flag = 16;
                break;
            case 4:
                flag = 1;
                break;
            case 5:
                flag = 4;
                break;
            case 6:
                flag = 32;
                break;
            case 7:
                flag = 128;
                break;
            default:
                // Throwing null raises a NullPointerException for any code outside 1 to 7.
                throw null;
        }

        return flag;
    }

    public static void appendWeight(
            Element element, int state, int ordinal, SparseIntArray flags, int index)
    {
        // SparseIntArray.append is fastest when index is above every existing key, and it behaves
        // like put otherwise.
        flags.append(index, ResultUtils.weigh(Prefs.mix(element, state, ordinal)));
    }

    public static void appendAlternateWeight(
            Element element, int state, int ordinal, SparseIntArray flags, int index)
    {
        // This differs from appendWeight only in using mixAlternate.
        flags.append(index, ResultUtils.weigh(Prefs.mixAlternate(element, state, ordinal)));
    }

    /**
     * A null argument matches no branch and reaches Fallback.warnUnknown.
     */
    public static void closeOrRelease(AutoCloseable c)
    {
        try {
            if (c instanceof AutoCloseable) {
                c.close();
                return;
            }
            if (c instanceof ExecutorService) {
                ExecutorUtils.shutdownAndAwait((ExecutorService) c);
                return;
            }
            if (c instanceof TypedArray) {
                ((TypedArray) c).recycle();
                return;
            }
            if (c instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) c).release();
                return;
            }
            if (c instanceof MediaDrm) {
                ((MediaDrm) c).release();
                return;
            }
            if (c instanceof DrmManagerClient) {
                ((DrmManagerClient) c).release();
                return;
            }
            if (c instanceof ContentProviderClient) {
                ((ContentProviderClient) c).release();
                return;
            }
            Fallback.warnUnknown();
        } catch (Throwable thrown) {
            // Checked exceptions from close or release are rethrown without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public static int measureHeight(
            LayoutMeasurer measurer, IntrinsicScope intrinsicScope, List children, int extent)
    {
        List measureRequests = new ArrayList(children.size());
        Iterator it = children.iterator();
        while (it.hasNext()) {
            // The request codes 2, 2 mark the height counterpart of measureWidth's 2, 1.
            measureRequests.add(new MeasureRequest((Child) it.next(), 2, 2, (byte) 0));
        }
        return measurer.measure(new LayoutDirectionScope(intrinsicScope, intrinsicScope.getLayoutDirection()),
                measureRequests, ConstraintPacking.pack(0, extent, 0, 0, 13)).getHeight();
    }


    public static String setAndDescribe(final StateWriter writer, final int value,
                                        final int flags, final StateWriter out,
                                        final boolean output)
    {
        // The key is set before enqueueing and the flag after it; enqueue's string is returned
        // unchanged.
        writer.setKey(value);
        final String string = RequestQueue.enqueue(flags, out);
        writer.setFlag(output);
        return string;
    }

    public static void casField(Node node, Slot prevValue, Slot newValue) {
        AtomicReferenceFieldUpdater updater = Node.updater;
        // The loop retries only while the field still holds prevValue; if another thread changed
        // it first, the method returns without reporting failure.
        do {
            if (updater.compareAndSet(node, prevValue, newValue)) {
                return;
            }
        } while (updater.get(node) == prevValue);
    }

    public static Spec combineWith(Spec spec, Spec other)
    {
        Spec result;
        // The EMPTY check is by identity, so combining with the shared empty spec returns spec
        // itself and allocates no wrapper.
        if (other == Specs.EMPTY)
            result = spec;
        else
            result = new CombinedSpec(spec, other);

        return result;
    }

    public static String describeWorkState(int workState)
    {
        if (workState == 1)
            return "IDLE";
        if (workState == 2)
            return "QUEUING";
        if (workState == 3)
            return "QUEUED";
        if (workState == 4)
            return "RUNNING";
        return "null";
    }

    public static int hashMix(Key key, int localStack, int header)
    {
        // The arithmetic wraps on int overflow; for example a key hash of 3, localStack 2 and
        // header 31 give 155.
        return (localStack + key.hashCode()) * header;
    }

    public static SessionKey createError(String message)
    {
        Reporter.report(message);
        // The error is reported here and then returned, not thrown, so the caller decides whether
        // to throw it.
        return new SessionKey((byte) 6, false);
    }

    public static int hashLong (long value) {
        // This folds the high half into the low half, as Long.hashCode does; 0x100000001L gives 1
        // ^ 1 = 0.
        return (int)(value ^ (value >>> 32));
    }

    public static int measureMinWidth(
            LayoutMeasurer measurer, IntrinsicScope intrinsicScope, List children, int extent)
    {
        List measureRequests = new ArrayList(children.size());
        Iterator iterator = children.iterator();
        while (iterator.hasNext()) {
            // Request codes 1, 1 distinguish the minimum width from measureWidth's 2, 1, with the
            // same constraint packing.
            measureRequests.add(new MeasureRequest((Child) iterator.next(), 1, 1, (byte) 0));
        }
        long constraints = ConstraintPacking.pack(0, 0, 0, extent, 7);
        LayoutDirectionScope scope = new LayoutDirectionScope(intrinsicScope, intrinsicScope.getLayoutDirection());
        MeasuredLayout measured = measurer.measure(scope, measureRequests, constraints);
        return measured.getWidth();
    }


    public static int measureMinHeight(
            LayoutMeasurer measurer, IntrinsicScope intrinsicScope, List children, int extent)
    {
        List measureRequests = new ArrayList(children.size());
        Iterator iterator = children.iterator();
        while (iterator.hasNext()) {
            Child child = (Child) iterator.next();
            // Request codes 1, 2 pair with measureHeight's 2, 2, with the extent in the second
            // packed slot.
            measureRequests.add(new MeasureRequest(child, 1, 2, (byte) 0));
        }
        long constraints = ConstraintPacking.pack(0, extent, 0, 0, 13);
        LayoutDirectionScope scope = new LayoutDirectionScope(intrinsicScope, intrinsicScope.getLayoutDirection());
        MeasuredLayout measured = measurer.measure(scope, measureRequests, constraints);
        return measured.getHeight();
    }


    public static SizeSpec mergeDimensions(
            SizeSpec base, SizeSpec other)
    {
        boolean otherIsFixed = other instanceof FixedDimension;
        SizeSpec result;
        // When both are fixed, other's unit wins, and a NaN value in other falls back to base's
        // value; for example base (u1, 4) and other (u2, NaN) give (u2, 4).
        if (otherIsFixed && base instanceof FixedDimension) {
            result = new FixedDimension(((FixedDimension)other).unit, Float.isNaN(((FixedDimension)other).value) ? ((FixedDimension)base).value : ((FixedDimension)other).value);
        } else if (otherIsFixed && !(base instanceof FixedDimension)) {
            result = other;
        } else if (!otherIsFixed && base instanceof FixedDimension) {
            result = base;
        } else {
            // When neither is fixed, other resolves itself against base.
            result = other.resolve(new Resolver(base, (byte) 27));
        }

        return result;
    }


    public static void setRoundRectPath(PathHolder shape, RoundRectSpec rrectSpec)
    {
        RectF rect = shape.rect;
        if (rect == null) {
            rect = new RectF();
            shape.rect = rect;
        }

        long bottomLeft = rrectSpec.bottomLeft;
        long bottomRight = rrectSpec.bottomRight;
        long topRight = rrectSpec.topRight;
        long topLeft = rrectSpec.topLeft;

        rect.set(rrectSpec.left, rrectSpec.top, rrectSpec.right, rrectSpec.bottom);
        // The eight radii run top-left, top-right, bottom-right, bottom-left, each as x then y,
        // which is the layout Path.addRoundRect expects.
        float[] radii = shape.corners;
        if (radii == null) {
            radii = new float[8];
            shape.corners = radii;
        }

        // Each corner packs its x radius in the high 32 bits and its y radius in the low 32 bits.
        radii[0] = Float.intBitsToFloat((int) (topLeft >> 32));
        // The mask 0xFFFFFFFF keeps the low 32 bits; for the high half, the int cast drops any
        // sign bits from the arithmetic shift.
        radii[1] = Float.intBitsToFloat((int) (topLeft & 4294967295L));
        radii[2] = Float.intBitsToFloat((int) (topRight >> 32));
        radii[3] = Float.intBitsToFloat((int) (topRight & 4294967295L));
        radii[4] = Float.intBitsToFloat((int) (bottomRight >> 32));
        radii[5] = Float.intBitsToFloat((int) (bottomRight & 4294967295L));
        radii[6] = Float.intBitsToFloat((int) (bottomLeft >> 32));
        radii[7] = Float.intBitsToFloat((int) (bottomLeft & 4294967295L));

        Path path = shape.path;
        RectF bounds = shape.rect;
        float[] corners = shape.corners;
        // Ordinal 0 winds counter-clockwise, ordinal 1 clockwise.
        int ordinal = Ordinals.of(1);
        Path.Direction direction;
        if (ordinal == 0) {
            direction = Path.Direction.CCW;
        } else if (ordinal == 1) {
            direction = Path.Direction.CW;
        } else {
            Unreachable.fail();
            return;
        }
        path.addRoundRect(bounds, corners, direction);
    }

    public static String describeExactness(int exactness)
    {
        switch (exactness)
        {
            case 1:
                return "EXACT";
            case 2:
                return "INEXACT";
            default:
                return "null";
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable escapes as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
