// Stand-in for Compose UI's motion duration scale owner (not served here): the current scale.
package hype;

public final class AnimationScaleHost {
    public float durationScale = 1.0F;
}
