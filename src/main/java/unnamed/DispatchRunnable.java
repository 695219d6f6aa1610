/*
 * Runs one of several deferred jobs chosen by an integer action code, casting the payload to the
 * type that job expects; each instance carries a fixed code and payload and can be posted to a
 * Handler, a View or a Choreographer. Codes 0 to 14 each have their own branch, and any other
 * value runs the weather-detail hint branch. The jobs include recreating an activity on older
 * platform levels, stepping a list of spring animations by one frame and re-posting itself,
 * loading an emoji font, creating a notification channel at application start, and replaying
 * lifecycle pause and stop events. Code and payload must be paired correctly, since a mismatch
 * fails with a ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.view.Choreographer;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.dalneria.launcher.LauncherApplication;
import com.dalneria.launcher.R;
import com.dalneria.launcher.feature.fall.FallDetectionService;
import com.dalneria.launcher.feature.incoming.IncomingCallForegroundService;
import com.dalneria.launcher.feature.settings.SettingsActivity;
import com.dalneria.launcher.feature.weather.WeatherDetailActivity;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(); any value outside 0 to 14 runs the default branch.
     */
    public final int action;
    /**
     * Cast in run() to whatever the chosen branch needs; it is not null-checked first, so a null
     * payload throws in branches that dereference it directly.
     */
    public final Object payload;

    public DispatchRunnable(int action, Object payload) {
        this.action = action;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Fields are copied into locals once; loadScheduled stays false throughout and serves as a
        // plain false for flags and for preference defaults.
        int action = this.action;
        Object args = this.payload;
        boolean loadScheduled = false;
        switch (action) {
            case 0: {
                Activity target = (Activity) args;
                // A finishing activity is left alone instead of being restarted while it is torn
                // down.
                if (target.isFinishing()) return;
                Handler handler = RecreateCompat.handler;
                java.lang.reflect.Method dispatchMethod = RecreateCompat.method;
                int sdk = Build.VERSION.SDK_INT;
                // From API 28 the platform recreate() is called directly, so the reflective path
                // below only runs on older levels.
                if (sdk >= android.os.Build.VERSION_CODES.P) {
                    target.recreate();
                    return;
                }
                // The reflective path needs at least one of the two RecreateCompat fields, and on
                // API 26 and 27 it also needs the reflected dispatch method; otherwise control
                // drops to plain recreate().
                if (((sdk != 26 && sdk != 27) || dispatchMethod != null)
                        && (RecreateCompat.primaryField != null || RecreateCompat.secondaryField != null)) {
                    try {
                        // Both the activity's token and its record must be found in the maps; if
                        // either lookup misses, plain recreate() is used instead.
                        Object binder = RecreateCompat.tokensByActivity.get(target);
                        if (binder == null) { target.recreate(); return; }
                        Object state = RecreateCompat.instancesByActivity.get(target);
                        if (state == null) { target.recreate(); return; }
                        Application app = target.getApplication();
                        // The lifecycle hook is registered before the recreate, and a PostedTask
                        // with code 1 carrying the hook and token is queued first; the code 2 task
                        // is queued in finally, so it is posted whether or not the recreate call
                        // throws.
                        ActivityCallbacks hook = new ActivityCallbacks(target);
                        app.registerActivityLifecycleCallbacks(hook);
                        handler.post(new PostedTask(hook, binder, 1, false));
                        boolean oldFlow = sdk == 26 || sdk == 27;
                        try {
                            if (oldFlow) {
                                // On API 26 and 27 the reflected method is invoked on the
                                // activity's record with the token and fixed null, zero and false
                                // arguments in place of recreate().
                                dispatchMethod.invoke(state, binder, null, null, 0, false, null, null, false, false);
                            } else {
                                target.recreate();
                            }
                        } finally {
                            handler.post(new PostedTask(app, hook, 2, false));
                        }
                        return;
                    } catch (Throwable ignored) {
                        // Fall through to the normal recreate path below.
                    }
                }
                // Reached below API 28 when the reflective path is not available, or after it
                // threw, since any Throwable there is caught and ignored.
                target.recreate();
                return;
            }
            case 1: {
                ((HintPopup) args).dismiss();
                return;
            }
            case 2: {
                FrameScheduler scheduler = (FrameScheduler) args;
                // The scheduler is taken from the payload's frame host, and a single time reading
                // is used as the frame time for every animation in this pass.
                FrameScheduler anim = (FrameScheduler) scheduler.frameHost.scheduler;
                long frameTimeNanos = SystemClock.uptimeMillis();

                ArrayList<SpringAnimation> animations = anim.callbacks;
                long currentTime = SystemClock.uptimeMillis();
                // Null slots are animations that already ended and wait for compaction; an
                // animation whose start time is at or after now is skipped, and once that time has
                // passed its delay entry is dropped and it steps. E.g. start 1000 with now 1000 is
                // skipped, and with now 1001 it runs.
                for (int index = 0; index < animations.size(); index++) {
                    SpringAnimation springAnimation = animations.get(index);
                    if (springAnimation != null) {
                        PendingDelays pendingDelays = anim.delays;
                        Long startTime = (Long) pendingDelays.get(springAnimation);
                        if (startTime != null) {
                            if (startTime >= currentTime) {
                                continue;
                            }
                            pendingDelays.remove(springAnimation);
                        }
                    } else {
                        continue;
                    }
                    long previousFrameTime = springAnimation.lastFrameTime;
                    boolean startTime2 = previousFrameTime == 0L;
                    boolean finished;
                    // A zero lastFrameTime marks the first frame, which only records the time and
                    // pushes the current value; there is no physics step, so the end handling
                    // below cannot run on that frame.
                    if (startTime2) {
                        springAnimation.lastFrameTime = frameTimeNanos;
                        springAnimation.updateValue(springAnimation.value);
                    } else {
                        springAnimation.lastFrameTime = frameTimeNanos;
                        float timeFactor = SpringAnimation.getScheduler().durationScale;
                        // Elapsed time is divided by the animator duration scale, so 16 elapsed at
                        // scale 0.5 gives 32; a scale of zero gives Integer.MAX_VALUE, a step long
                        // enough for the spring to settle at once.
                        long elapsed10 = timeFactor == 0.0f
                                ? Integer.MAX_VALUE
                                : (long) ((frameTimeNanos - previousFrameTime) / timeFactor);
                        boolean resetPosition = springAnimation.resetRequested;
                        float step = springAnimation.pendingTarget;
                        // A reset request adopts any pending target, jumps straight to the final
                        // position, zeroes the velocity and ends the animation on this frame;
                        // Float.MAX_VALUE in pendingTarget means no target is pending.
                        if (resetPosition) {
                            if (step != Float.MAX_VALUE) {
                                springAnimation.spring.finalPosition = step;
                                springAnimation.pendingTarget = Float.MAX_VALUE;
                            }
                            springAnimation.value = (float) springAnimation.spring.finalPosition;
                            springAnimation.velocity = 0.0f;
                            springAnimation.resetRequested = false;
                            finished = true;
                        } else {
                            SpringForce stepSize = springAnimation.spring;
                            float currentPosition = springAnimation.value;
                            float currentVelocity = springAnimation.velocity;
                            // A pending target splits the step into two halves: the first moves
                            // toward the old final position, then the target is adopted and the
                            // second half moves toward it. E.g. 33 elapsed gives halves of 16 and
                            // 16 through integer division.
                            if (step != Float.MAX_VALUE) {
                                SpringState state = stepSize.stepState(currentPosition, currentVelocity, elapsed10 / 2);
                                springAnimation.spring.finalPosition = springAnimation.pendingTarget;
                                springAnimation.pendingTarget = Float.MAX_VALUE;
                                SpringState updated = springAnimation.spring.stepState(state.position, state.velocity, elapsed10 / 2);
                                springAnimation.value = updated.position;
                                springAnimation.velocity = updated.velocity;
                            } else {
                                SpringState updated = stepSize.stepState(currentPosition, currentVelocity, elapsed10);
                                springAnimation.value = updated.position;
                                springAnimation.velocity = updated.velocity;
                            }
                            // The value is clamped to the finite float range so an overshoot to
                            // infinity cannot carry into later frames.
                            springAnimation.value = Math.max(springAnimation.value, -Float.MAX_VALUE);
                            springAnimation.value = Math.min(springAnimation.value, Float.MAX_VALUE);
                            float currentVelocity3 = springAnimation.velocity;
                            SpringForce anim5 = springAnimation.spring;
                            anim5.getClass();
                            // The spring counts as settled only when both its speed and its
                            // distance from the final position are below the spring's thresholds;
                            // the value then snaps exactly onto the final position.
                            if (Math.abs(currentVelocity3) < anim5.velocityThreshold
                                    && Math.abs(springAnimation.value
                                            - (float) anim5.finalPosition) < anim5.valueThreshold) {
                                springAnimation.value = (float) springAnimation.spring.finalPosition;
                                springAnimation.velocity = 0.0f;
                                finished = true;
                            } else {
                                finished = false;
                            }
                        }

                        springAnimation.value = Math.min(springAnimation.value, Float.MAX_VALUE);
                        springAnimation.value = Math.max(springAnimation.value, -Float.MAX_VALUE);
                        springAnimation.updateValue(springAnimation.value);

                        // On finish the animation is marked inactive, its delay entry is removed
                        // and its slot is set to null rather than removed, so the index loop above
                        // keeps valid positions; needsCleanup requests compaction after the pass,
                        // and the zeroed lastFrameTime makes a restart count as a first frame.
                        if (finished) {
                            ArrayList anim3 = springAnimation.endListeners;
                            springAnimation.active = loadScheduled;
                            FrameScheduler animationScheduler = SpringAnimation.getScheduler();

                            animationScheduler.delays.remove(springAnimation);
                            ArrayList<SpringAnimation> callbacks = animationScheduler.callbacks;
                            int callbackIndex = callbacks.indexOf(springAnimation);
                            if (callbackIndex >= 0) {
                                callbacks.set(callbackIndex, null);
                                animationScheduler.needsCleanup = true;
                            }
                            springAnimation.lastFrameTime = 0L;
                            for (int i2c = 0; i2c < anim3.size(); i2c++) {
                                if (anim3.get(i2c) != null) {
                                    anim3.get(i2c).getClass();
                                    Assertions.k();
                                    return;
                                }
                            }
                            // Null listener slots are removed from back to front, so each removal
                            // leaves the indices still to be visited unchanged.
                            for (int i2c = anim3.size() - 1; i2c >= 0; i2c--) {
                                if (anim3.get(i2c) == null) {
                                    anim3.remove(i2c);
                                }
                            }
                        }
                    }
                }
                // Compaction runs after the pass, from back to front; when the list ends up empty
                // on API 33 or later, the duration-scale listener is unregistered and its holder
                // cleared.
                if (anim.needsCleanup) {
                    for (int index = animations.size() - 1; index >= 0; index--) {
                        if (animations.get(index) == null) {
                            animations.remove(index);
                        }
                    }
                    if (animations.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        FrameScheduler.Holder todoChoreographer = anim.durationListener;
                        ValueAnimator.unregisterDurationScaleChangeListener(
                                (DurationScaleListener) todoChoreographer.target);
                        todoChoreographer.target = null;
                    }
                    anim.needsCleanup = loadScheduled;
                }
                // While any animation remains, a new frame callback wrapping the scheduler's
                // dispatch runnable is posted, so the pass repeats on each frame until every
                // animation has ended.
                if (animations.size() > 0) {
                    FrameScheduler.Holder choreographerHolder = anim.choreographer;
                    DispatchRunnable loop = anim.dispatch;
                    ((Choreographer) choreographerHolder.target).postFrameCallback(new FrameCallback(loop));
                }
                return;
            }
            case 3: {
                ((CarouselLayoutManager) args).s0();
                return;
            }
            case 4: {
                DeferredRunnable runner = (DeferredRunnable) args;
                Runnable action3 = runner.task;
                // The task runs at most once because it is cleared after running, and a second run
                // then does nothing; if the task throws, the field keeps its value.
                if (action3 != null) {
                    action3.run();
                    runner.task = null;
                }
                return;
            }
            case 5: {
                AppDialog.dismissSafely((AppDialog) args);
                return;
            }
            case 6: {
                FallDetectionService service = (FallDetectionService) args;
                int interval = FallDetectionService.INTERVAL;
                service.restartDetection();
                return;
            }
            case 7: {
                HandlerHolder handlerHolder = (HandlerHolder) args;
                // Removing the view may throw; either way the finally block clears the view and
                // the attached flag, so the holder counts as detached afterwards.
                try {
                    View view = handlerHolder.view;
                    if (view != null) handlerHolder.windowManager.removeView(view);
                } catch (Exception ignored) {
                } finally {
                    handlerHolder.view = null;
                    handlerHolder.attached = false;
                }
                return;
            }
            case 8: {
                EmojiFontLoader loader = (EmojiFontLoader) args;
                // Returns without fetching when no callback is registered at the moment of the
                // check.
                synchronized (loader.lock) {
                    if (loader.callback == null) return;
                }

                FontRequest fontRequest = null;
                try {
                    fontRequest = loader.fetchRequest();
                    int resultCode = fontRequest.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    // Any result code other than 0 becomes an exception, which the outer catch
                    // delivers to the callback through onFailed.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    BubbleOverlayController repo;
                    // Trace sections are kept balanced: the section opened here and the metadata
                    // section nested inside it are each closed on both the success and the failure
                    // path, and the typeface section closes in its own finally.
                    try {
                        java.lang.reflect.Method method = EmojiReflection.method;
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        CallDiagnostics diagnostics = loader.diagnostics;
                        Context context = loader.context;
                        diagnostics.getClass();
                        FontRequest[] fonts = {fontRequest};
                        TypefaceFactory factory = TypefaceFontUtils.factory;
                        TraceHelper.beginSection("TypefaceCompat.createFromFontInfo");
                        Typeface originals;
                        try {
                            originals = TypefaceFontUtils.factory.createTypeface(context, fonts, 0);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer buffer = DialogFactory.openFile(loader.context, fontRequest.uri);
                        // Both the mapped font file and the created typeface are required; a null
                        // from either throws and is reported as a failure.
                        if (buffer == null || originals == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            repo = new BubbleOverlayController(originals, CoroutineDelays.parse(buffer));
                        } catch (Throwable th) {
                            Method innerMethod = EmojiReflection.method;
                            Trace.endSection();
                            throw th;
                        }
                        Trace.endSection();
                    } catch (Throwable th2) {
                        Method outerMethod = EmojiReflection.method;
                        Trace.endSection();
                        throw th2;
                    }
                    Trace.endSection();
                    // The callback is read under the lock at delivery time, so a callback cleared
                    // in the meantime receives nothing; release() runs after both success and
                    // failure.
                    synchronized (loader.lock) {
                        CoroutineDelays callback = loader.callback;
                        if (callback != null) {
                            callback.onLoaded(repo);
                        }
                    }
                    loader.release();
                    return;
                } catch (Throwable t) {
                    synchronized (loader.lock) {
                        CoroutineDelays _depCallback = loader.callback;
                        if (_depCallback != null) _depCallback.onFailed(t);
                    }
                    loader.release();
                    return;
                }
            }
            case 9: {
                LauncherApplication launcherApplication = (LauncherApplication) args;
                int launcherIdleTimeout = LauncherApplication.INITIAL_VALUE;
                int incomingCallNotificationId = IncomingCallForegroundService.NOTIFICATION_ID;
                int sdk2 = Build.VERSION.SDK_INT;
                // Notification channels exist only from API 26; the channel is created only when
                // the lookup finds none, so repeated runs do not create it again.
                if (sdk2 >= android.os.Build.VERSION_CODES.O) {
                    NotificationManager manager = (NotificationManager) launcherApplication.getSystemService(NotificationManager.class);
                    if (manager != null && NotificationChannels.findChannel(manager) == null) {
                        NotificationChannels.prepare();
                        String name2 = launcherApplication.getString(R.string.incoming_call_notification_channel_name);
                        NotificationChannel notificationChannel = NotificationChannels.createChannel(name2);
                        notificationChannel.setDescription(launcherApplication.getString(R.string.incoming_call_notification_channel_description));
                        NotificationChannels.configure(notificationChannel);
                        manager.createNotificationChannel(notificationChannel);
                    }
                }
                int initDelay = FallDetectionService.INTERVAL;
                // After the channel step, the bootstrap and init calls run in that order on the
                // application, and then a coroutine task with code 6 is started in the
                // application's scope.
                AppBootstrap.initialize(launcherApplication);
                CoroutineDelays.init(launcherApplication);
                AppUtils.startCoroutine(launcherApplication.scope, null, null,
                        new CoroutineTask(launcherApplication, null, 6), 3);
                return;
            }
            case 10: {
                MaterialButton.a((MaterialButton) args);
                return;
            }
            case 11: {
                LifecycleState lifecycleState = (LifecycleState) args;
                Lifecycle lifecycle = lifecycleState.lifecycle;
                // With no resumed activities the paused flag is set and ON_PAUSE is dispatched;
                // ON_STOP follows only when nothing is started and the paused flag is set, now or
                // by an earlier run. E.g. resumed 0 and started 0 send both events, while resumed
                // 0 and started 1 send only ON_PAUSE.
                if (lifecycleState.resumedCount == 0) {
                    lifecycleState.paused = true;
                    lifecycle.handleEvent(LifecycleEvent.ON_PAUSE);
                }
                if (lifecycleState.startedCount != 0 || !lifecycleState.paused) {
                    return;
                }
                lifecycle.handleEvent(LifecycleEvent.ON_STOP);
                lifecycleState.stopped = true;
                return;
            }
            case 12: {
                SettingsActivity activity = (SettingsActivity) args;
                int _savedHash = SettingsActivity.REQUEST;
                // A finishing or destroyed activity gets no work at all.
                if (activity.isFinishing() || activity.isDestroyed()) return;
                PendingState ml = activity.pendingState;
                // The pending flag is consumed once; the stored request id is used, or a random
                // UUID when none was stored, and the stored id is then cleared.
                if (ml.pending) {
                    ml.pending = false;
                    String requestId = (String) ml.requestId;
                    if (requestId == null) {
                        requestId = UUID.randomUUID().toString();
                    }
                    ml.requestId = null;
                    DiagnosticLogger obtainEventHistory = DiagnosticLogger.logger;
                    Map autoRefreshState = FeatureFlags.permissions;

                    // Whether this app is now the default launcher decides the record's message,
                    // severity, event type, error code and action; success carries a null error
                    // code and null action, while failure carries an error code and the request
                    // action name.
                    boolean notifyTag = ResourceUtils.isDefaultLauncher(activity);

                    String pendingRequest = null;
                    LobsterUsageEvent savedInstanceState = FeatureFlags.createRecord(
                            notifyTag ? "默认桌面设置成功" : "默认桌面未设置成功", "set_default_launcher", pendingRequest,
                            notifyTag ? DiagnosticSeverity.SUCCESS : DiagnosticSeverity.ERROR,
                            notifyTag ? LobsterEventType.OPERATION : LobsterEventType.ERROR,
                            notifyTag ? null : "DEFAULT_LAUNCHER_NOT_SET",
                            notifyTag ? pendingRequest : "request_default_launcher", 4);
                    // The record is copied with the request id as its name before it is logged
                    // against the activity.
                    LobsterUsageEvent diagnosticEvent2 = AppUtils.copyWithName(savedInstanceState, requestId);
                    obtainEventHistory.log(activity, diagnosticEvent2);
                }
                // Navigation is reset on every run, whether or not a request was pending; the
                // current category is selected again unless it is one of the two overview
                // categories.
                activity.getNavigator().reset();
                SettingsCategory[] lastIncomingCallEvent = {SettingsCategory.StandardOverview, SettingsCategory.ElderOverview};
                Set autoUnsubscribe = ArrayUtilsKt.setOf(lastIncomingCallEvent);
                if (!autoUnsubscribe.contains(activity.category)) {
                    activity.getSelector().select(activity.category);
                }
                return;
            }
            case 13: {
                View view = (View) args;
                // Animates the view to full opacity and to its resting vertical position over 260
                // ms with deceleration, starting from whatever alpha and offset the caller set.
                view.animate()
                        .alpha(1.0f)
                        .translationY(0.0f)
                        .setDuration(260L)
                        .setInterpolator(new DecelerateInterpolator())
                        .start();
                return;
            }
            case 14: {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) ((LocationSource) args).behavior;
                int state2 = sideSheetBehavior.r;
                if (state2 == 2 && state2 != 0) {
                    sideSheetBehavior.r = 0;
                }
                return;
            }
            default: {
                WeatherDetailActivity activity2 = (WeatherDetailActivity) args;
                // The scheduled flag is cleared first, so another hint can be scheduled even when
                // this run returns early.
                activity2.hintScheduled = false;
                boolean hintEligible = activity2.hintEligible;
                SynchronizedLazy cities = activity2.prefs;
                PrefsHolder prefsHolder = (PrefsHolder) cities.getValue();
                // The city-switch hint shows at most once per preference store: eligibility and
                // the stored flag are checked first, and then the root must be attached to a
                // window and have a nonzero width.
                boolean hintShown = prefsHolder.prefs.getBoolean("city_switch_hint_shown_v1", loadScheduled);
                if (!hintEligible || hintShown) return;
                WeatherBinding b = activity2.binding;
                // A null binding reports the property name through fail and then throws.
                if (b == null) { CornerTreatmentFactory.fail("binding"); throw null; }
                if (!b.root.isAttachedToWindow()) return;
                WeatherBinding b1 = activity2.binding;
                if (b1 == null) { CornerTreatmentFactory.fail("binding"); throw null; }
                if (b1.root.getWidth() == 0) return;
                PrefsHolder prefsHolder2 = (PrefsHolder) cities.getValue();
                // The flag is read again just before it is written; it is stored with apply()
                // before the popup shows, so later runs return early even if showing fails.
                if (prefsHolder2.prefs.getBoolean("city_switch_hint_shown_v1", loadScheduled)) return;
                SharedPreferences preferences = prefsHolder2.prefs;
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("city_switch_hint_shown_v1", true);
                editor.apply();
                HintPopup popup = activity2.cityHintPopup;
                // A null popup is reported the same way as a null binding.
                if (popup == null) { CornerTreatmentFactory.fail("cityHintPopup"); throw null; }
                // The popup is shown with the enabled state of city switching taken from the
                // cities holder.
                popup.show(((AppListHolder) activity2.cities.getValue()).isSwitchEnabled());
                return;
            }
        }
    }
}
