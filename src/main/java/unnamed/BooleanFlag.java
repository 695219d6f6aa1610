/*
 * Holds one AtomicBoolean, which starts false unless an initial value is given.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BooleanFlag {
  public final AtomicBoolean flag;

  public BooleanFlag(boolean value) {
    this.flag = new AtomicBoolean(value);
  }

  public BooleanFlag() {
    this(false);
  }
}
