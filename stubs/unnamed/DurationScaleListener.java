// Stand-in for androidx.dynamicanimation.animation.AnimationHandler's duration-scale listener
// (API 33): keeps the handler's durationScale equal to the system animator duration scale.
package unnamed;

import android.animation.ValueAnimator;

public final class DurationScaleListener implements ValueAnimator.DurationScaleChangeListener {
    public final FrameScheduler scheduler;

    public DurationScaleListener(FrameScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void onChanged(float scale) {
        scheduler.durationScale = scale;
    }
}
