// Stand-in for Compose UI FloatProducer (not served here).
package hype;

public interface FloatProvider {
    float get();
}
