// Stand-in for a Compose animation holder (not served here): the animation it runs.
package hype;

public final class EffectHolder {
    public final FloatAnimation effect;

    public EffectHolder(FloatAnimation effect) {
        this.effect = effect;
    }
}
