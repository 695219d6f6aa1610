/*
 * Abstract BaseTarget subclass that adds only DEFAULT_FLAGS, fixed at zero.
 */
package unnamed;

public abstract class BaseConstants extends BaseTarget {
   public static final int DEFAULT_FLAGS = 0;
}
