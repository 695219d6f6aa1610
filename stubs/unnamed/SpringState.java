// Stand-in for androidx.dynamicanimation.animation.DynamicAnimation.MassState: a spring step's
// resulting position and velocity.
package unnamed;

public final class SpringState {
    public float position;
    public float velocity;
}
