// Stand-in for Compose animation Easing (not served here).
package hype;

public interface FloatFunction {
    float identity(float v);
}
