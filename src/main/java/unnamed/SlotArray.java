package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public final class SlotArray {
  public final Object[] values;
  public final ThreadContextElement<?>[] handlers;

  /**
   * Both arrays have length size and start with every slot null.
   */
  public SlotArray(int size, CoroutineContext context) {
    values = new Object[size];
    handlers = new ThreadContextElement<?>[size];
  }
}
