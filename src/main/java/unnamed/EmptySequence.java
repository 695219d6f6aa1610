package unnamed;

import java.util.Iterator;

public final class EmptySequence implements of0, ak {
  /**
   * Shared instance; a(n) returns it for every n, including negative n.
   */
  public static final EmptySequence EMPTY = new EmptySequence();

  @Override
  public final Iterator iterator() {
    return EmptyIterator.INSTANCE;
  }

  @Override
  public final of0 a(int n) {
    return EMPTY;
  }
}
