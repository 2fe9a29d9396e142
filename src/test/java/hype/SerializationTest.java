/*
 * Checks several serialization pieces on their own: Gson adapters for arrays and Timestamps, a
 * ValueMessage and StringMessage round trip, a map entry encoder, a codec factory, a model builder
 * function, a list wrapper, the preset table and a few small holders. Each test builds its inputs
 * directly and needs no Android runtime, unlike the Robolectric tests beside it. One shared Gson
 * is handed to the adapter factories.
 */
package hype;

import static org.junit.Assert.*;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.CodedInputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import org.junit.Test;

public class SerializationTest {
    final Gson json = new Gson();

    @Test
    public void arraysReadAndWriteWithNulls() throws Exception {
        // The adapter made for int[] reads a JSON array into a primitive array, and JSON null
        // reads back as null rather than an empty array.
        TypeAdapter ints = ArrayTypeAdapter.FACTORY.create(json, int[].class);
        assertArrayEquals(new int[] {1, 2, 3}, (int[]) ints.read(new JsonReader(new StringReader("[1, 2, 3]"))));
        assertNull(ints.read(new JsonReader(new StringReader("null"))));
        // For String[][] the element adapters nest: a null element stays null and an empty inner
        // array stays empty.
        TypeAdapter strings = ArrayTypeAdapter.FACTORY.create(json, String[][].class);
        String[][] read = (String[][]) strings.read(new JsonReader(new StringReader("[[\"a\",null],[]]")));
        assertArrayEquals(new String[][] {{"a", null}, {}}, read);
        // All three writes go to the same writer, so the expected text is their output run
        // together with no separator; the Object[] elements are written by their runtime type and
        // a null array is written as the literal null.
        StringWriter out = new StringWriter();
        strings.write(new JsonWriter(out), read);
        ArrayTypeAdapter.FACTORY.create(json, Object[].class).write(new JsonWriter(out), new Object[] {1, "b", null});
        strings.write(new JsonWriter(out), null);
        assertEquals("[[\"a\",null],[]][1,\"b\",null]null", out.toString());
    }

    @Test
    public void timestampsKeepTheirMillisecondsAndOtherTypesFail() throws Exception {
        TypeAdapter adapter = TimestampTypeAdapter.FACTORY.create(json, Timestamp.class);
        // For any type other than Timestamp the factory returns null, the Gson convention for a
        // type it does not handle.
        assertNull(TimestampTypeAdapter.FACTORY.create(json, String.class));
        Timestamp time = new Timestamp(1700000000000L);
        StringWriter out = new StringWriter();
        adapter.write(new JsonWriter(out), time);
        Object back = adapter.read(new JsonReader(new StringReader(out.toString())));
        // The written form must read back to an equal Timestamp, so the full millisecond value
        // survives the round trip.
        assertEquals(time, back);
        assertNull(adapter.read(new JsonReader(new StringReader("null"))));
        // A plain Date passed to the adapter fails with ClassCastException, so write treats its
        // value as a Timestamp.
        assertThrows(ClassCastException.class,
                () -> adapter.write(new JsonWriter(out), new java.util.Date()));
    }

    @Test
    public void valueMessageRoundTripsWithNestedMessage() {
        ValueMessage empty = (ValueMessage) ValueMessage.newBuilder().build();
        // An empty message reports value case 6; setting the long value gives case 1 and setting
        // the message value gives case 5.
        assertEquals(6, empty.getValueCase());
        StringHolder inner = StringMessage.newBuilder();
        inner.setValue("inner");
        byte[] innerBytes = inner.build().toByteArray();
        ValueMessageBuilder builder = ValueMessage.newBuilder().setName("temp").setLongValue(-42L);
        ValueMessage message = (ValueMessage) builder.build();
        // The builder is reused, so this message was built after the long value was set, yet once
        // parsed its long value is 0: setting the message value replaces the long value.
        ValueMessage nested = (ValueMessage) builder
                .setMessageValue(new Payload(com.google.protobuf.ByteString.copyFrom(innerBytes))).build();
        assertEquals(1, message.getValueCase());
        ValueMessage back = (ValueMessage) message.getParserForType().parseFrom(message.toByteArray());
        assertEquals("temp", back.getName());
        assertEquals(-42L, back.getLongValue());
        assertEquals(1, back.getValueCase());
        back = (ValueMessage) nested.getParserForType().parseFrom(nested.toByteArray());
        assertEquals(5, back.getValueCase());
        assertEquals(0L, back.getLongValue());
        // The payload holds the raw bytes of an encoded StringMessage, so it is decoded with a
        // second parser taken from a fresh StringMessage.
        StringMessage innerBack = (StringMessage) StringMessage.newBuilder().build().getParserForType()
                .parseFrom(back.getMessageValue().bytes.toByteArray());
        assertEquals("inner", innerBack.getValue());
    }

    @Test
    public void mapEntriesEncodeAsFieldsOneAndTwo() throws Exception {
        // MapEntryEncoder mode 0 writes the entry's key as field 1 and its value as field 2;
        // shifting the tag right by 3 drops the wire type and leaves the field number.
        byte[] bytes = ProtoEncoder.encode(Collections.singletonMap("k", 7L).entrySet().iterator().next(),
                new MapEntryEncoder((byte) 0));
        CodedInputStream in = CodedInputStream.newInstance(bytes);
        assertEquals(1, in.readTag() >>> 3);
        assertEquals("k", in.readString());
        assertEquals(2, in.readTag() >>> 3);
        assertEquals(7L, in.readInt64());
        // Mode 1 has no encoder for a String and throws an EncoderException naming the type.
        EncoderException e = assertThrows(EncoderException.class,
                () -> new MapEntryEncoder((byte) 1).encode("x", new ProtoEncoder(new java.io.ByteArrayOutputStream())));
        assertEquals("Couldn't find encoder for type java.lang.String", e.getMessage());
    }

    @Test
    public void codecFactoryRefusesUnsupportedAndBuildsHandles() {
        List<Object> sent = new ArrayList<>();
        EncodingType proto = new EncodingType("proto");
        // The factory gets its supported encodings, a transport callback taking options, name,
        // encoding and payload, and options whose backend name is "cct".
        CodecFactory factory = new CodecFactory(Collections.singleton(proto),
                (options, name, encoding, payload) -> sent.addAll(Arrays.asList(options.backendName, name, encoding, payload[0])),
                new EncoderOptions("cct"));
        // An unsupported encoding is refused when the encoder is created, and the message listing
        // the supported encodings is matched character for character.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> factory.createEncoder("log", new EncodingType("json"), event -> new byte[0]));
        assertEquals("Encoding{name=\"json\"} is not supported byt this factory. Supported encodings are: [Encoding{name=\"proto\"}].",
                e.getMessage());
        // A new EncodingType("proto") instance is accepted even though the set holds a different
        // one, so support is checked by equality, not identity.
        EncoderHandle handle = factory.createEncoder("log", new EncodingType("proto"), event -> new byte[] {(byte) (int) event});
        // Each createEncoder call returns a new handle.
        assertNotSame(handle, factory.createEncoder("log", proto, event -> new byte[0]));
        // Sending 9 runs it through this handle's lambda into the single byte 9, then hands
        // backend name, log name, encoding and the first payload byte to the transport.
        handle.send(9);
        assertEquals(Arrays.asList("cct", "log", proto, (byte) 9), sent);
    }

    @Test
    public void modelBuilderSwapsSourceOrNamesMissingFields() {
        ModelSource oldSource = new ModelSource();
        ModelSource newSource = new ModelSource();
        List binaries = Arrays.asList("b");
        // The fourth argument is the source, the fifth the signal and the sixth the binaries list.
        ModelBinaries details = new ModelBinaries(null, null, null, oldSource, new ModelSignal(), binaries);
        ValueHolder holder = new ValueHolder(new ModelImpl(details, null, null, true, null, null, 3), true, 2);
        // Applying the function with a new source swaps only the source: the binaries list, the
        // count of 3 and the holder's flag carry over.
        ValueHolder built = (ValueHolder) new ModelBuilderFunction(holder).apply(newSource);
        ModelImpl model = (ModelImpl) built.model;
        assertSame(newSource, ((ModelBinaries) model.details).source);
        assertSame(binaries, ((ModelBinaries) model.details).binaries);
        assertEquals(3, model.count);
        assertTrue(built.flag);
        // andThen composes as a java.util.function.Function, so the result holder's kind, 2, comes
        // out.
        Function then = new ModelBuilderFunction(holder).andThen(value -> ((ValueHolder) value).kind);
        assertEquals(2, then.apply(newSource));
        // With signal and binaries both null, apply throws an IllegalStateException naming both
        // fields in one message.
        ModelBinaries missing = new ModelBinaries(null, null, null, oldSource, null, null);
        ValueHolder bad = new ValueHolder(new ModelImpl(missing, null, null, null, null, null, 0), false, 0);
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> new ModelBuilderFunction(bad).apply(newSource));
        assertEquals("Missing required properties: signal binaries", e.getMessage());
    }

    @Test
    public void listWrapperFactoryWrapsListsOnly() {
        // Mode 1 returns a list equal to its input; a non-list input fails only when create is
        // called, not at construction.
        assertEquals(Arrays.asList(1, 2), new ListWrapperFactory(Arrays.asList(1, 2), (byte) 1).create());
        assertThrows(ClassCastException.class, () -> new ListWrapperFactory("text", (byte) 1).create());
    }

    @Test
    public void presetsAreCreatedInOrder() {
        PresetDescriptor first = PresetDescriptors.firstDescriptor;
        List<PresetDescriptor> presets = PresetBase.descriptor.presets;
        // The preset table holds 30 entries in creation order: the first and fifteenth are the
        // very descriptor objects, and the thirtieth's fifth value and flags are pinned.
        assertEquals(30, presets.size());
        assertSame(first, presets.get(0));
        assertSame(PresetDescriptors.fifteenthDescriptor, presets.get(14));
        assertEquals(PresetValues.thirtiethTrailing, presets.get(29).values[4]);
        assertEquals(16645977, presets.get(29).flags);
    }

    @Test
    public void workTagsAndHostPair() {
        assertEquals(0, WorkTags.id);
        // The tag gets the "WM-" prefix and is cut to 23 characters: "WM-WorkForegroundRunnable"
        // is 25, so its last two characters are dropped.
        assertEquals("WM-WorkForegroundRunnab", WorkLogger.tagWithPrefix("WorkForegroundRunnable"));
        ViewHost right = new ViewHost();
        LeftHost left = new LeftHost();
        // The constructor takes the right host first and the left host second.
        HostPair pair = new HostPair(right, left);
        assertSame(left, pair.left);
        assertSame(right, pair.right);
    }
}
