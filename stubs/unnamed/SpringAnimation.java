// Stand-in for androidx.dynamicanimation.animation.SpringAnimation: animates a float property of a
// target with a SpringForce, stepped each frame by the thread's FrameScheduler (DispatchRunnable
// case 2 holds the step); updateValue writes the value to the property.
package unnamed;

import android.os.Looper;
import android.util.FloatProperty;

import java.util.ArrayList;

public final class SpringAnimation {
    private static final ThreadLocal<FrameScheduler> schedulers = new ThreadLocal<>();

    public final Object target;
    public final FloatProperty<Object> property;
    public final SpringForce spring;
    public final ArrayList endListeners = new ArrayList();
    public long lastFrameTime;
    public float value;
    public float velocity;
    public boolean resetRequested;
    public float pendingTarget = Float.MAX_VALUE;
    public boolean active;

    @SuppressWarnings("unchecked")
    public SpringAnimation(Object target, FloatProperty<?> property, float finalPosition) {
        this.target = target;
        this.property = (FloatProperty<Object>) property;
        this.spring = new SpringForce(finalPosition);
    }

    /** The frame loop of the calling (looper) thread. */
    public static FrameScheduler getScheduler() {
        FrameScheduler scheduler = schedulers.get();
        if (scheduler == null) {
            if (Looper.myLooper() == null) {
                throw new IllegalStateException("a spring runs only on a thread with a Looper");
            }
            scheduler = new FrameScheduler();
            schedulers.set(scheduler);
        }
        return scheduler;
    }

    public void updateValue(float newValue) {
        property.setValue(target, newValue);
    }
}
