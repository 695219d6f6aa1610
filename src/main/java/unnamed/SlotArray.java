package unnamed;

public final class SlotArray {
  public final Object[] values;
  public final of[] handlers;

  /**
   * Both arrays have length size and start with every slot null.
   */
  public SlotArray(int size, sf context) {
    values = new Object[size];
    handlers = new of[size];
  }
}
