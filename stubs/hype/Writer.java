// Stand-in for Jetpack Compose's composer (not served here): a call-order slot table with groups, change checks and composition locals.
package hype;

import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * One composer for every name the code uses (Composer, UiComposer and the session writer lead
 * here). Slots are read in call order; a first pass sees the EMPTY marker. Each group is a
 * RestartScope slot that remembers its slot count and the nodes it emitted, so a skipped group
 * keeps its output. A Writer made for a ViewHost is the callback binder of a remote call.
 */
public class Writer extends Binder implements IInterface {
    public final ViewHost viewHost;
    public final ArrayList<Object> slots = new ArrayList<>();
    public final HashMap<CompositionLocal, Object> locals = new HashMap<>();
    /** Open groups: slot index, node count at start, 1 when the group is new. */
    public final ArrayDeque<int[]> open = new ArrayDeque<>();
    public final LinkedHashMap<Object, Boolean> registered = new LinkedHashMap<>();
    public ArrayList<Object> nodes = new ArrayList<>();
    public int cursor;
    public int inserting;
    public long sessionId;
    public boolean isAttached;
    public boolean flag;
    public SessionState sessionState;
    public Map<Object, Object> node;
    /** The slot the next buffer write goes to, and the buffer bound to this writer by Bindings. */
    public int slot = -1;
    public Buffer bound;

    public Writer(Context context) {
        this.viewHost = null;
        provide(LocalContext.INSTANCE, context);
        provide(AndroidCompositionLocals.LocalConfiguration, context.getResources().getConfiguration());
    }

    public Writer(ViewHost viewHost) {
        this.viewHost = viewHost;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public final void provide(CompositionLocal local, Object value) {
        locals.put(local, value);
    }

    public final Object consume(CompositionLocal local) {
        if (!locals.containsKey(local)) {
            throw new IllegalStateException("CompositionLocal " + local.name + " not present");
        }
        return locals.get(local);
    }

    /** Starts a new pass over the same slot table. */
    public final void startPass() {
        cursor = 0;
        inserting = 0;
        sessionId = 0;
        isAttached = false;
        open.clear();
        nodes = new ArrayList<>();
    }

    public final Object rememberedValue() {
        if (inserting > 0 || cursor >= slots.size()) {
            slots.add(cursor, EmptyMarker.EMPTY);
        }
        return slots.get(cursor++);
    }

    public final void updateValue(Object value) {
        slots.set(cursor - 1, value);
    }

    public final void updateRememberedValue(Object value) {
        updateValue(value);
    }

    public final boolean changed(Object value) {
        Object old = rememberedValue();
        if (old != EmptyMarker.EMPTY && Objects.equals(old, value)) return false;
        updateValue(value);
        return true;
    }

    public final boolean changedInstance(Object value) {
        Object old = rememberedValue();
        if (old != EmptyMarker.EMPTY && old == value) return false;
        updateValue(value);
        return true;
    }

    public final void startGroup(int key) {
        Object found = cursor < slots.size() && inserting == 0 ? slots.get(cursor) : null;
        boolean fresh = !(found instanceof RestartScope) || ((RestartScope) found).key != key;
        if (fresh) {
            // Another group stands here: the branch changed, so its slots go.
            if (found instanceof RestartScope) {
                slots.subList(cursor, cursor + 1 + ((RestartScope) found).size).clear();
            }
            slots.add(cursor, new RestartScope(key));
            inserting++;
        }
        open.push(new int[]{cursor, nodes.size(), fresh ? 1 : 0});
        cursor++;
        isAttached = inserting > 0;
        sessionId = Long.rotateLeft(sessionId, 3) ^ key;
    }

    public final RestartScope endGroup() {
        int[] entry = open.pop();
        RestartScope group = (RestartScope) slots.get(entry[0]);
        group.size = cursor - entry[0] - 1;
        group.nodes = new ArrayList<>(nodes.subList(entry[1], nodes.size()));
        if (entry[2] == 1) inserting--;
        isAttached = inserting > 0;
        sessionId = Long.rotateRight(sessionId ^ group.key, 3);
        return group;
    }

    public final void startRestartGroup(int key) {
        startGroup(key);
    }

    public final RestartScope endRestartGroup() {
        return endGroup();
    }

    /** The body runs when forced (bit 0), when inputs may have changed or when its group is new. */
    public final boolean shouldExecute(int force, boolean mayHaveChanged) {
        return force != 0 || mayHaveChanged || inserting > 0;
    }

    /** Skips the open group's body: its slots stay and its last output is emitted again. */
    public final void skipToGroupEnd() {
        int[] entry = open.peek();
        RestartScope group = (RestartScope) slots.get(entry[0]);
        cursor = entry[0] + 1 + group.size;
        nodes.addAll(group.nodes);
    }

    public final void emitNode(Object value) {
        nodes.add(value);
    }

    // The session writer's names for the same operations.

    public final boolean handleFlags(int force, boolean mayHaveChanged) {
        return shouldExecute(force, mayHaveChanged);
    }

    public final SessionCache getCache() {
        return new SessionCache(locals);
    }

    /** Opens the session node: a remembered binding map reused on later passes. */
    public final void beginSession() {
        Object value = rememberedValue();
        if (value == EmptyMarker.EMPTY) {
            value = new LinkedHashMap<>();
            updateValue(value);
        }
        node = (Map<Object, Object>) value;
    }

    public final void setState(SessionState state) {
        sessionState = state;
    }

    public final void keepState() {
        sessionState = SessionState.REUSED;
    }

    public final void setFlag(boolean value) {
        flag = value;
    }

    public final void emit(int marker) {
        nodes.add(marker);
    }

    public final void stop() {
        skipToGroupEnd();
    }

    public void setSlot(int index) {
        slot = index;
    }

    public void write(Buffer buffer, int field) {
        buffer.values[slot] = field;
    }
}
