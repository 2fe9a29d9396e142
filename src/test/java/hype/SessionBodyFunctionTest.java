/*
 * Drives SessionBodyFunction.runSession inside a Writer group to check what it emits and how it
 * registers the session holder for each store state. body() builds the function around a freshly
 * initialised RegistryOwner, and run() wraps the call in startPass, startGroup(11) and endGroup.
 * One writer is reused within a test, so the second run in each test sees what the first left
 * behind.
 */
package hype;

import static org.junit.Assert.*;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionBodyFunctionTest {
    private static SessionBodyFunction body(SessionHolder holder, StoreState state) {
        RegistryOwner owner = new RegistryOwner();
        // The registry owner is initialised before the store is built on it.
        owner.init();
        return new SessionBodyFunction(holder, new SessionStore(state, owner), true, null, null, null, null, null, null, null, 3);
    }

    private static Object run(Writer writer, SessionBodyFunction body, int flags) {
        writer.startPass();
        writer.startGroup(11);
        Object result = body.runSession(writer, flags);
        writer.endGroup();
        return result;
    }

    @Test
    public void cursorStateEmitsAndUnregisters() {
        Writer writer = new Writer(RuntimeEnvironment.getApplication());
        SessionHolder holder = new SessionHolder("cursor");
        // In Cursor state with flags 0 the first node is a map holding session, cache, index and
        // ref in that order, whose ref points back to the writer; the second node is the group key
        // -713510518, and the holder is not left registered.
        assertEquals(Outcome.SUCCESS, run(writer, body(holder, StoreState.Cursor), 0));
        Map node = (Map) writer.nodes.get(0);
        assertEquals(List.of(BindKey.SESSION, BindKey.CACHE, BindKey.INDEX, BindKey.REF), List.copyOf(node.keySet()));
        assertSame(writer, ((SessionRef) node.get(BindKey.REF)).writer);
        assertEquals(-713510518, writer.nodes.get(1));
        assertEquals(SessionState.READY, writer.sessionState);
        assertTrue(writer.registered.isEmpty());

        // Running again with flags 2 leaves the node list exactly as it was, so with that flag
        // nothing new is emitted.
        Object[] before = writer.nodes.toArray();
        assertEquals(Outcome.SUCCESS, run(writer, body(holder, StoreState.Cursor), 2));
        assertArrayEquals(before, writer.nodes.toArray());
    }

    @Test
    public void otherStateStaysRegistered() {
        Writer writer = new Writer(RuntimeEnvironment.getApplication());
        SessionHolder holder = new SessionHolder("ready");
        run(writer, body(holder, StoreState.Ready), 0);
        // Ready state emits a different group key and leaves the holder registered as TRUE.
        assertEquals(-713433638, writer.nodes.get(1));
        assertEquals(Boolean.TRUE, writer.registered.get(holder));
        // A later None run with flags 1 marks the session REUSED and turns the holder's
        // registration to FALSE.
        run(writer, body(holder, StoreState.None), 1);
        assertEquals(SessionState.REUSED, writer.sessionState);
        assertEquals(Boolean.FALSE, writer.registered.get(holder));
    }
}
