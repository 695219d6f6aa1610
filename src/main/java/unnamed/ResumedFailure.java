/*
 * Adds an atomically updated int flag to HandledFailure; resumedUpdater finds the field by its
 * name string, so that string must match the declared field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ResumedFailure extends HandledFailure {
    public static final AtomicIntegerFieldUpdater resumedUpdater =
            AtomicIntegerFieldUpdater.newUpdater(ResumedFailure.class, "_resumed$volatile");
    private volatile int _resumed$volatile;

    public ResumedFailure(Throwable throwable, boolean handled) {
        super(throwable, handled);
    }
}
