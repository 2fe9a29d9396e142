// Stand-in for datatransport's TransportInternal (renamed, not served): receives encoded events.
package hype;

public interface EncoderBackend {
    void send(EncoderOptions options, String name, EncodingType encoding, byte[] payload);
}
