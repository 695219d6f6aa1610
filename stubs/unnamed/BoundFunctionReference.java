// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl: a function reference bound to a receiver
// (receiver::method), with equality by receiver, owner, name and signature. call(args) runs the
// referenced method on the receiver (or the owner's static function taking the receiver first).
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

public class BoundFunctionReference extends FunctionReferenceImpl {

    public BoundFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    /** Calls the referenced function with args; Unit for a void one. */
    public final Object call(Object... args) {
        Object receiver = getBoundReceiver();
        boolean bound = receiver != NO_RECEIVER;
        Class<?> owner = ((kotlin.jvm.internal.ClassBasedDeclarationContainer) getOwner()).getJClass();
        Method method = findMethod(owner, args.length, bound);
        try {
            Object result;
            if (Modifier.isStatic(method.getModifiers())) {
                Object[] all = args;
                if (bound) {
                    all = new Object[args.length + 1];
                    all[0] = receiver;
                    System.arraycopy(args, 0, all, 1, args.length);
                }
                result = method.invoke(null, all);
            } else if (bound) {
                result = method.invoke(receiver, args);
            } else {
                Object[] rest = new Object[args.length - 1];
                System.arraycopy(args, 1, rest, 0, rest.length);
                result = method.invoke(args[0], rest);
            }
            return method.getReturnType() == void.class ? Unit.INSTANCE : result;
        } catch (InvocationTargetException e) {
            throw sneaky(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The owner's method of this name taking the call's arguments (plus the receiver if static). */
    private Method findMethod(Class<?> owner, int argCount, boolean bound) {
        for (Class<?> c = owner; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (!m.getName().equals(getName())) {
                    continue;
                }
                int params = m.getParameterCount();
                boolean fits = Modifier.isStatic(m.getModifiers())
                        ? params == argCount + (bound ? 1 : 0)
                        : params == argCount - (bound ? 0 : 1);
                if (fits) {
                    m.setAccessible(true);
                    return m;
                }
            }
        }
        throw new IllegalStateException("No function " + getName() + getSignature() + " in " + owner);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
