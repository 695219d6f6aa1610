// Stand-in for androidx.dynamicanimation.animation.SpringForce: a damped spring toward
// finalPosition (stiffness, dampingRatio); stepState advances a position and velocity by a time
// in milliseconds (the closed-form solution for over-, critically and under-damped springs). The
// animation settles when both the speed and the distance are under their thresholds.
package unnamed;

public final class SpringForce {
    public static final float STIFFNESS_MEDIUM = 1500f;
    public static final float DAMPING_RATIO_MEDIUM_BOUNCY = 0.5f;

    public double finalPosition;
    public float valueThreshold;
    public float velocityThreshold;
    private double naturalFreq = Math.sqrt(STIFFNESS_MEDIUM);
    private double dampingRatio = DAMPING_RATIO_MEDIUM_BOUNCY;
    private final SpringState state = new SpringState();

    public SpringForce(float finalPosition) {
        this.finalPosition = finalPosition;
        setMinimumVisibleChange(1.0f);
    }

    /** Thresholds for a value that changes visibly by minimumVisibleChange (1 px for views). */
    public SpringForce setMinimumVisibleChange(float minimumVisibleChange) {
        // This method combines two library steps. DynamicAnimation scales the minimum visible
        // change by 0.75 to get the value threshold. SpringForce then multiplies that threshold by
        // 62.5 to get the velocity threshold. For 1 px, the results are 0.75 and 46.875.
        this.valueThreshold = Math.abs(minimumVisibleChange) * 0.75f;
        this.velocityThreshold = this.valueThreshold * 62.5f;
        return this;
    }

    public SpringState stepState(float lastPosition, float lastVelocity, long timeElapsedMs) {
        double deltaT = timeElapsedMs / 1000d;
        double displacement0 = lastPosition - finalPosition;
        double displacement;
        double velocity;
        if (dampingRatio > 1) {
            double root = Math.sqrt(dampingRatio * dampingRatio - 1);
            double gammaPlus = -dampingRatio * naturalFreq + naturalFreq * root;
            double gammaMinus = -dampingRatio * naturalFreq - naturalFreq * root;
            double coeffB = (gammaMinus * displacement0 - lastVelocity) / (gammaMinus - gammaPlus);
            double coeffA = displacement0 - coeffB;
            displacement = coeffA * Math.exp(gammaMinus * deltaT) + coeffB * Math.exp(gammaPlus * deltaT);
            velocity = coeffA * gammaMinus * Math.exp(gammaMinus * deltaT) + coeffB * gammaPlus * Math.exp(gammaPlus * deltaT);
        } else if (dampingRatio == 1) {
            double coeffA = displacement0;
            double coeffB = lastVelocity + naturalFreq * displacement0;
            double decay = Math.exp(-naturalFreq * deltaT);
            displacement = (coeffA + coeffB * deltaT) * decay;
            velocity = (coeffA + coeffB * deltaT) * decay * -naturalFreq + coeffB * decay;
        } else {
            double dampedFreq = naturalFreq * Math.sqrt(1 - dampingRatio * dampingRatio);
            double cosCoeff = displacement0;
            double sinCoeff = (1 / dampedFreq) * (dampingRatio * naturalFreq * displacement0 + lastVelocity);
            double decay = Math.exp(-dampingRatio * naturalFreq * deltaT);
            displacement = decay * (cosCoeff * Math.cos(dampedFreq * deltaT) + sinCoeff * Math.sin(dampedFreq * deltaT));
            velocity = displacement * -naturalFreq * dampingRatio
                    + decay * (-dampedFreq * cosCoeff * Math.sin(dampedFreq * deltaT) + dampedFreq * sinCoeff * Math.cos(dampedFreq * deltaT));
        }
        state.position = (float) (displacement + finalPosition);
        state.velocity = (float) velocity;
        return state;
    }
}
