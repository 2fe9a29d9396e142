// Stand-in for Firebase encoders' EncodingException (renamed, not served).
package hype;

public final class EncoderException extends RuntimeException {
    public EncoderException(String message, int code) {
        super(message);
    }
}
