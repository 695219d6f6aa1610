/*
 * Serves two roles picked by constructor: pinch zoom on an avatar crop view, and the click action
 * of two settings rows that open a number dialog. Each constructor fills only the fields of its
 * own role and leaves the rest null or -1.
 */
package unnamed;

import android.view.ScaleGestureDetector;

import com.dalneria.launcher.common.ui.AvatarCropView;

/** Pinch zoom of the avatar crop view: scale kept between 1x and 5x, the pan clamped again. */
public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener implements HintActions {
    public final AvatarCropView view;
    // Settings rows (mode 0 auto-answer delay, 1 icon scale): open the value dialog.
    public final int mode;
    public final SettingsPageBinder binder;
    public final com.dalneria.launcher.feature.settings.SettingsActivity host;

    public ScaleListener(int mode, SettingsPageBinder binder, com.dalneria.launcher.feature.settings.SettingsActivity host) {
        this.view = null;
        this.mode = mode;
        this.binder = binder;
        this.host = host;
    }

    @Override
    public Object invoke() {
        // Mode 0 offers 1 to 30 seconds and writes through AutoAnswerDelayAction; any other mode
        // offers icon scale 60 to 120, the same bounds ScheduleConfig clamps to.
        if (mode == 0) {
            binder.showValueDialog(host.getString(com.dalneria.launcher.R.string.settings_auto_answer_delay_title),
                    host.getSettings().getAutoAnswerDelay(), new ValueRange(1, 30), 1,
                    v -> host.getString(com.dalneria.launcher.R.string.settings_auto_answer_delay_summary, v), new AutoAnswerDelayAction(host, 1));
        } else {
            binder.showValueDialog(host.getString(com.dalneria.launcher.R.string.settings_icon_scale_title),
                    host.getSettings().repository.current().iconScale, new ValueRange(60, 120), 5,
                    v -> host.getString(com.dalneria.launcher.R.string.settings_icon_scale_summary, v), v -> { host.setIconScale((Integer) v); return kotlin.Unit.INSTANCE; });
        }
        return kotlin.Unit.INSTANCE;
    }

    public ScaleListener(AvatarCropView view) {
        this.view = view;
        this.mode = -1;
        this.binder = null;
        this.host = null;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Multiplies by the gesture's step factor and clamps, e.g. 4.5 × 1.2 = 5.4 is held at 5;
        // clampOffsets then refits the pan to the new scale before the redraw.
        view.scaleFactor = Math.max(1f, Math.min(5f, view.scaleFactor * detector.getScaleFactor()));
        view.clampOffsets();
        view.invalidate();
        // Returning true marks the step handled, so the detector measures the next factor from
        // this point instead of accumulating.
        return true;
    }
}
