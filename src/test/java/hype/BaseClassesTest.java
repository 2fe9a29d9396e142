/*
 * Robolectric tests for small base types: a white point's XYZ and equality, a seeded UUID
 * generator, an input stream whose close is deferred, interpolated animation progress, placing a
 * drawable at a fractional anchor, and platform builders for ContentInfo and Font.
 */
package hype;

import static org.junit.Assert.*;

import android.content.ClipData;
import android.graphics.Rect;
import android.graphics.fonts.Font;
import android.view.ContentInfo;
import android.view.ContextThemeWrapper;
import android.view.animation.AccelerateInterpolator;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import projekt.launcher.R;

@RunWith(RobolectricTestRunner.class)
public class BaseClassesTest {
    @Test
    public void whitePointToXyzAndEquality() {
        // With Y fixed at 1, X = 0.3127 / 0.3290 ≈ 0.9505 and Z = (1 − 0.3127 − 0.3290) / 0.3290 ≈
        // 1.0891.
        float[] xyz = new WhitePoint(0.3127f, 0.3290f).toXyz();
        assertEquals(0.9505f, xyz[0], 1e-3f);
        assertEquals(1f, xyz[1], 0f);
        assertEquals(1.0891f, xyz[2], 1e-3f);
        assertEquals(new WhitePoint(Float.NaN, 1f), new WhitePoint(Float.NaN, 1f));
        // Equality behaves like Float.equals: NaN equals NaN, but 0 and -0 differ.
        assertNotEquals(new WhitePoint(0f, 1f), new WhitePoint(-0f, 1f));
        assertEquals(new WhitePoint(0.1f, 0.2f).hashCode(), new WhitePoint(0.1f, 0.2f).hashCode());
    }

    @Test
    public void uuidsAreDistinctWithVersionBitsMasked() {
        UUID base = new UUID(0, 0);
        UuidGenerator generator = new UuidGenerator(base, 42L);
        Set<UUID> seen = new HashSet<>();
        for (int i = 0; i < 100; i++) {
            UUID uuid = generator.nextUuid();
            assertTrue(seen.add(uuid));
            // Every UUID has the version nibble of the high half and the top two bits of the low
            // half cleared.
            assertEquals(0, uuid.getMostSignificantBits() & 0xF000L);
            assertEquals(0, uuid.getLeastSignificantBits() >>> 62);
        }
    }

    @Test
    public void closeGuardKeepsStreamOpenUntilCloseStream() throws IOException {
        // A one-element array, so the anonymous stream can record its close.
        boolean[] closed = new boolean[1];
        CloseGuardedInputStream stream = new CloseGuardedInputStream(new ByteArrayInputStream(new byte[] {7}) {
            @Override
            public void close() {
                closed[0] = true;
            }
        });
        stream.close();
        // close alone leaves the wrapped stream open and still readable; only closeStream closes
        // it.
        assertFalse(closed[0]);
        assertEquals(7, stream.read());
        stream.closeStream();
        assertTrue(closed[0]);
    }

    @Test
    public void timedAnimationProgressGoesThroughInterpolator() {
        TimedAnimation animation = new TimedAnimation(1, new AccelerateInterpolator(), 300L) { };
        animation.setProgress(0.5f);
        // AccelerateInterpolator's default curve is t squared, so 0.5 gives 0.25; a null
        // interpolator below leaves progress linear.
        assertEquals(0.25f, animation.getInterpolatedProgress(), 1e-6f);
        TimedAnimation linear = new TimedAnimation(2, null, 300L) { };
        linear.setProgress(0.5f);
        assertEquals(0.5f, linear.getInterpolatedProgress(), 0f);
    }

    @Test
    public void drawableAnchorCentresOnAnchor() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), 0);
        DrawableAnchor anchor = new DrawableAnchor(context, R.drawable.ic_dock, 0.5f, 0.25f);
        int w = anchor.drawable.getIntrinsicWidth();
        anchor.positionBounds(new Rect(0, 0, 200, 100));
        Rect bounds = anchor.drawable.getBounds();
        // Horizontally centred on 0.5 × 200 = 100; vertically the top lands exactly on 0.25 × 100
        // = 25.
        assertEquals(100 - w / 2, bounds.left);
        assertEquals(25, bounds.top);
        assertEquals(w, bounds.width());
    }

    @Test
    public void contentInfoBuilderBuilds() {
        ClipData clip = ClipData.newPlainText("label", "text");
        ContentInfo info = ContentInfoFontBuilders.newContentInfoBuilder(clip, ContentInfo.SOURCE_APP).build();
        assertEquals(ContentInfo.SOURCE_APP, info.getSource());
        assertSame(clip, info.getClip());
    }

    @Test
    public void fontBuilderCopiesFont() throws IOException {
        // Reads a font file from the machine running the test, so that file must exist there.
        Font font = new Font.Builder(new File("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf")).setWeight(700).build();
        Font copy = ContentInfoFontBuilders.newFontBuilder(font).build();
        assertNotNull(copy);
    }
}
