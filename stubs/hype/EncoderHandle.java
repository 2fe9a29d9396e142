// Stand-in for datatransport's TransportImpl (renamed, not served): encodes events and hands them to the backend.
package hype;

public final class EncoderHandle {
    public final EncoderBackend backend;
    public final String name;
    public final EncodingType encoding;
    public final PayloadTransformer transformer;
    public final EncoderOptions options;

    public EncoderHandle(EncoderBackend backend, String name, EncodingType encoding, PayloadTransformer transformer, EncoderOptions options, byte kind) {
        this.backend = backend;
        this.name = name;
        this.encoding = encoding;
        this.transformer = transformer;
        this.options = options;
    }

    public void send(Object event) {
        backend.send(options, name, encoding, transformer.apply(event));
    }
}
