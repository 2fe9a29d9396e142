// Stand-in for datatransport's Transformer (renamed, not served): turns an event into bytes.
package hype;

public interface PayloadTransformer {
    byte[] apply(Object event);
}
