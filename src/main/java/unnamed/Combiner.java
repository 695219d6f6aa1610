package unnamed;

/**
 * A function of two arguments.
 */
public interface Combiner extends CombineFunction2 {

  /**
   * Callers pass lhs before rhs; swapping them may change the result.
   */
  Object combine(Object lhs, Object rhs);
}
