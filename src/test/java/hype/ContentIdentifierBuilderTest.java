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
    @Test
    public void buildersReportNullAndMissing() {
        ContentIdentifierBuilder builder = new ContentIdentifierBuilder();
        assertNull(builder.buildContent());
        assertEquals("Missing required properties: content", ErrorReporter.getInstance().last.getMessage());
        assertNull(builder.buildIdentifier());
        assertEquals("Missing required properties: identifier", ErrorReporter.getInstance().last.getMessage());
        builder.setContent("text");
        builder.setIdentifier(null);
        assertEquals("Null identifier", ErrorReporter.getInstance().last.getMessage());
        assertEquals("text", builder.buildIdentifier().value);
        builder.setContent(null);
        assertEquals("Null content", ErrorReporter.getInstance().last.getMessage());
        builder.setIdentifier("id");
        assertEquals("id", builder.buildContent().value);
        assertSame(builder, builder.self());
        assertThrows(ContentException.class, builder::fail);
    }

    @Test
    public void matchRule() {
        ContentIdentifierBuilder builder = new ContentIdentifierBuilder("abc");
        FilterState state = new FilterState(11);
        assertFalse(builder.matches("xabcx", 1, 4, state));
        assertEquals(7, state.flags);
        state = new FilterState(11);
        assertTrue(builder.matches("xabdx", 1, 4, state));
        assertEquals(11, state.flags);
        assertTrue(new ContentIdentifierBuilder().matches("", 0, 0, state));
    }

    @Test
    public void acceptTransactsCallbackAndString() {
        Object[] received = new Object[3];
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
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
        assertEquals("abc", received[2]);
    }
}
