package unnamed;

import java.util.function.LongUnaryOperator;

/**
 * Clamps from below: floor 5 maps 3 to 5 and leaves 8 unchanged.
 */
public final class MaxLongOperator implements LongUnaryOperator {
  public final long floor;

  public MaxLongOperator(long floor) {
    this.floor = floor;
  }

  @Override
  public final long applyAsLong(long value) {
    return Math.max(value, floor);
  }
}
