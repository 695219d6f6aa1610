package unnamed;

/** How careful to be with an incoming number: Low shows nothing, High a red warning. */
public enum RiskLevel {
    Low, Medium, High
}
