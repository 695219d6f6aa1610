package unnamed;

/**
 * What BaseConstraintLayout promises on top of ConstraintLayout. No caller invokes a member
 * through this type.
 */
public interface LayoutContract {
}
