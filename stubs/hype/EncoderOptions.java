// Stand-in for datatransport's TransportContext (renamed, not served): the backend events go to.
package hype;

public final class EncoderOptions {
    public final String backendName;

    public EncoderOptions(String backendName) {
        this.backendName = backendName;
    }
}
