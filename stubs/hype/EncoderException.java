// Stand-in for Firebase encoders' EncodingException (renamed, not served).
package hype;

public final class EncoderException extends RuntimeException {
    public final int code;

    public EncoderException(String message, int code) {
        super(message);
        this.code = code;
    }
}
