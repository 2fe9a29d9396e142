// Stand-in for datatransport's TransportFactory (renamed, not served).
package hype;

public interface EncoderProvider {
    EncoderHandle createEncoder(String name, EncodingType encoding, PayloadTransformer transformer);
}
