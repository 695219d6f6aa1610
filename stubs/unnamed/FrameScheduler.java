// Stand-in for androidx.dynamicanimation.animation.AnimationHandler: the per-thread frame loop of
// spring animations. callbacks are the running animations, delays their delayed starts;
// dispatch (DispatchRunnable case 2) steps them each Choreographer frame (choreographer.target)
// and reposts itself while any run; durationScale follows the animator duration scale
// (durationListener.target, API 33).
package unnamed;

import android.animation.ValueAnimator;
import android.view.Choreographer;

import java.util.ArrayList;

public final class FrameScheduler {
    /** A holder of one platform object (the Choreographer, the duration-scale listener). */
    public static final class Holder {
        public Object target;
    }

    /** The frame callback's link back to its handler. */
    public static final class Host {
        public Object scheduler;
    }

    public final Host frameHost = new Host();
    public final ArrayList<SpringAnimation> callbacks = new ArrayList<>();
    public final PendingDelays delays = new PendingDelays();
    public boolean needsCleanup;
    public float durationScale = 1.0f;
    public final Holder durationListener = new Holder();
    public final Holder choreographer = new Holder();
    public final DispatchRunnable dispatch;

    public FrameScheduler() {
        this.frameHost.scheduler = this;
        this.dispatch = new DispatchRunnable(2, this);
        this.choreographer.target = Choreographer.getInstance();
        this.durationScale = ValueAnimator.getDurationScale();
    }
}
