package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime annotation that carries a single tag value.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Tagged {
  /**
   * Required element: every use must supply a TagValue.
   */
  TagValue value();
}
