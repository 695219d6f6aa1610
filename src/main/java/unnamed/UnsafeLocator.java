package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeLocator implements PrivilegedExceptionAction {
  // Finds the Unsafe instance by scanning the static fields of its class
  public static Unsafe getUnsafe() throws IllegalAccessException {
    final Class<Unsafe> unsafeClass = Unsafe.class;

    for (Field field : unsafeClass.getDeclaredFields()) {
      // Access checks are switched off so that non-public fields can be read.
      field.setAccessible(true);
      Object value = field.get(null);
      if (unsafeClass.isInstance(value)) {
        return unsafeClass.cast(value);
      }
    }

    // Null when no static field holds an instance; callers must handle that.
    return null;
  }

  @Override
  public final Object run() throws IllegalAccessException {
    return getUnsafe();
  }
}
