/*
 * Robolectric tests for ContentIdentifierBuilder: its build methods and setters reporting problems
 * to the ErrorReporter instead of throwing, its match rule over a span of text and a FilterState,
 * and accept sending a binder transaction.
 */
package hype;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentIdentifierBuilderTest {
    private static String lastReport() {
        // The message of the error the reporter saw last; each check below reads the report just
        // made.
        return ErrorReporter.getInstance().last.getMessage();
    }

    @Test
    public void buildersReportNullAndMissing() {
        ContentIdentifierBuilder builder = new ContentIdentifierBuilder();
        // Building with nothing set returns null and reports the missing property.
        assertNull(builder.buildContent());
        assertEquals("Missing required properties: content", lastReport());
        assertNull(builder.buildIdentifier());
        assertEquals("Missing required properties: identifier", lastReport());
        builder.setContent("text");
        builder.setIdentifier(null);
        assertEquals("Null identifier", lastReport());
        assertEquals("text", builder.buildIdentifier().value);
        builder.setContent(null);
        assertEquals("Null content", lastReport());
        builder.setIdentifier("id");
        assertEquals("id", builder.buildContent().value);
        // fail, unlike the calls above, throws.
        assertThrows(ContentException.class, builder::fail);
    }

    @Test
    public void matchRule() {
        ContentIdentifierBuilder builder = new ContentIdentifierBuilder("abc");
        FilterState state = new FilterState(11);
        assertFalse(builder.matches("xabcx", 1, 4, state));
        // When the span 1..4 equals the builder's text, matches is false and the state flags go
        // from 11 to 7.
        assertEquals(7, state.flags);
        state = new FilterState(11);
        assertTrue(builder.matches("xabdx", 1, 4, state));
        // A builder with no text matches an empty span.
        assertTrue(new ContentIdentifierBuilder().matches("", 0, 0, state));
    }

    @Test
    public void acceptTransactsCallbackAndString() {
        Object[] received = new Object[3];
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // The fake remote checks the interface token, then records the code, the binder
                // and the string in that order.
                data.enforceInterface("hype.IService");
                received[0] = code;
                received[1] = data.readStrongBinder();
                received[2] = data.readString();
                return true;
            }
        };
        ViewHost host = new ViewHost();
        ComposerImpl client = new ComposerImpl(RuntimeEnvironment.getApplication(), new TransportImpl(remote, "hype.IService"));
        new ContentIdentifierBuilder("abc").accept(client, host);
        assertEquals(5, received[0]);
        assertSame(host, ((Writer) (IBinder) received[1]).viewHost);
        // accept sends transaction code 5 carrying a Writer over the same host, followed by the
        // builder's text.
        assertEquals("abc", received[2]);
    }
}
