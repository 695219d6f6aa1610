package unnamed;

import java.util.Iterator;
import kotlin.sequences.Sequence;

public final class EmptySequence implements ValueSequence, DropTakeSequence {
  /**
   * Shared instance; a(n) returns it for every n, including negative n.
   */
  public static final EmptySequence EMPTY = new EmptySequence();

  @Override
  public final Iterator iterator() {
    return EmptyIterator.INSTANCE;
  }

  @Override
  public final Sequence<Object> a(int n) {
    return EMPTY;
  }
}
