/*
 * Creates encoder handles for a fixed set of encodings. Each handle receives the shared backend
 * and options.
 */
package hype;

import java.util.Set;

public final class CodecFactory implements EncoderProvider {

  public final Set supportedEncodings;

  public final EncoderBackend factory;

  public final EncoderOptions options;

  public CodecFactory(Set supportedEncodings, EncoderBackend factory, EncoderOptions options) {
    this.supportedEncodings = supportedEncodings;
    this.factory = factory;
    this.options = options;
  }

  public final EncoderHandle createEncoder(String name, EncodingType encoding, PayloadTransformer transformer) {
    if (this.supportedEncodings.contains(encoding)) {
      return new EncoderHandle(this.factory, name, encoding, transformer, this.options, (byte) 6);
    }
    // Unsupported encodings fail fast, and the message lists the whole supported set.
    throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", encoding, this.supportedEncodings));
  }
}
