// Stand-in for Compose animation Animatable (not served here): moves its value to a target with a spec.
package hype;

public final class FloatAnimation {
    public float value;

    public FloatAnimation(float value) {
        this.value = value;
    }

    public void animateTo(float target, Object spec) {
        this.value = target;
    }
}
