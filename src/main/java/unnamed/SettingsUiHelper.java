/*
 * Static helpers for the settings screen. They bind text and colours to views, map enum ordinals
 * and bit flags to resources or indexes, and find a row's summary and value views. They also
 * manage tooltips below API 26 and run a coroutine block without dispatching. Table lookups end in
 * Assertions.fail or Assertions.unreachable for values outside the table, with a placeholder
 * return after that call.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalneria.launcher.R;
import com.dalneria.launcher.feature.settings.SettingsActivity;

public abstract class SettingsUiHelper {

    /**
     * Both int arguments are color resource ids: textColorRes colors the text and tintColorRes tints
     * the fixed edit-text background.
     */
    public static final void styleTextView(SettingsActivity settingsActivity, TextView textView, String text, int textColorRes, int tintColorRes) {
        textView.setText(text);
        textView.setTextColor(settingsActivity.getColor(textColorRes));
        textView.setBackgroundResource(R.drawable.edit_text_background);
        textView.setBackgroundTintList(ColorStateList.valueOf(settingsActivity.getColor(tintColorRes)));
    }

    /**
     * Returns the nested Bundle stored under key. A missing entry, or one of another type for
     * which getBundle gives null, goes to Assertions.fail with the key in the message.
     */
    public static final Bundle getSavedBundle(String key, Bundle bundle) {
        Bundle savedBundle = bundle.getBundle(key);
        if (savedBundle != null) {
            return savedBundle;
        }
        Assertions.fail(DefaultScale.concat("No valid saved state was found for the key '", key, "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."));
        return null;
    }

    /** Maps a single-bit type flag to its bit index. */
    public static int flagToIndex(int i) {
        // Only the ten powers of two from 1 to 512 are accepted; for example 16 gives 4, while 0,
        // 3 or 1024 reach Assertions.fail.
        if (i == 1) {
            return 0;
        }
        if (i == 2) {
            return 1;
        }
        if (i == 4) {
            return 2;
        }
        if (i == 8) {
            return 3;
        }
        if (i == 16) {
            return 4;
        }
        if (i == 32) {
            return 5;
        }
        if (i == 64) {
            return 6;
        }
        if (i == 128) {
            return 7;
        }
        if (i == 256) {
            return 8;
        }
        if (i == 512) {
            return 9;
        }
        Assertions.fail(DefaultScale.prefixed(i, "type needs to be >= FIRST and <= LAST, type="));
        return 0;
    }

    /**
     * Ordinals 0 to 4 pick the rule titles in order: search, contact, more, video entry and start
     * video. Any later constant is unreachable.
     */
    public static final int getTeachingRuleTitleRes(Constants constants) {
        int ordinal = constants.ordinal();
        if (ordinal == 0) {
            return R.string.settings_wechat_teaching_rule_search;
        }
        if (ordinal == 1) {
            return R.string.settings_wechat_teaching_rule_contact;
        }
        if (ordinal == 2) {
            return R.string.settings_wechat_teaching_rule_more;
        }
        if (ordinal == 3) {
            return R.string.settings_wechat_teaching_rule_video_entry;
        }
        if (ordinal == 4) {
            return R.string.settings_wechat_teaching_rule_start_video;
        }
        Assertions.unreachable();
        return 0;
    }

    /**
     * Only these two key types carry rules; any other ProfileKey is unreachable.
     */
    public static final PendingRules unwrapResultSource(ProfileKey profileKey) {
        if (profileKey instanceof ResultSourceA) {
            return ((ResultSourceA) profileKey).rules;
        }
        if (profileKey instanceof ResultSourceB) {
            return ((ResultSourceB) profileKey).rules;
        }
        Assertions.unreachable();
        return null;
    }

    /**
     * The lookup is scoped to the row found by rowId, so every row can reuse the same child id. A
     * missing row throws NullPointerException.
     */
    public static final TextView findSummaryView(SettingsActivity settingsActivity, int rowId) {
        return (TextView) settingsActivity.findViewById(rowId).findViewById(R.id.navigation_summary);
    }

    /**
     * Same row-scoped lookup as findSummaryView, but for the value child.
     */
    public static final TextView findValueView(SettingsActivity settingsActivity, int rowId) {
        return (TextView) settingsActivity.findViewById(rowId).findViewById(R.id.navigation_value);
    }

    /**
     * SRC_IN is the fallback. 3 gives SRC_OVER, 9 gives SRC_ATOP, and 14 to 16 give MULTIPLY,
     * SCREEN and ADD. Anything else, such as 5 or 7, returns SRC_IN.
     */
    public static PorterDuff.Mode toPorterDuffMode(int i) {
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
        if (i != 3) {
            if (i != 5) {
                if (i == 9) {
                    return PorterDuff.Mode.SRC_ATOP;
                }
                switch (i) {
                    case 14:
                        return PorterDuff.Mode.MULTIPLY;
                    case 15:
                        return PorterDuff.Mode.SCREEN;
                    case 16:
                        return PorterDuff.Mode.ADD;
                }
            }
            return mode;
        }
        return PorterDuff.Mode.SRC_OVER;
    }

    /**
     * The title follows the PermissionCheck ordinal, from 0 to 8. Adding or reordering constants
     * needs a matching case here.
     */
    public static final String getKeepAliveTitle(SettingsActivity settingsActivity, PermissionCheck permissionType) {
        int titleRes;
        switch (permissionType.ordinal()) {
            case 0:
                titleRes = R.string.settings_default_phone_title;
                break;
            case 1:
                titleRes = R.string.settings_phone_permission_title;
                break;
            case 2:
                titleRes = R.string.settings_notification_permission_title;
                break;
            case 3:
                titleRes = R.string.set_default_launcher_title;
                break;
            case 4:
                titleRes = R.string.settings_battery_title;
                break;
            case 5:
                titleRes = R.string.settings_autostart_title;
                break;
            case 6:
                titleRes = R.string.settings_bg_start_title;
                break;
            case 7:
                titleRes = R.string.settings_accessibility_title;
                break;
            case 8:
                titleRes = R.string.settings_overlay_title;
                break;
            default:
                Assertions.unreachable();
                return null;
        }
        String string = settingsActivity.getString(titleRes);
        string.getClass();
        return string;
    }

    public static void setTooltipText(View view, CharSequence charSequence) {
        // API 26 and newer use the platform tooltip; older versions go through TooltipHandler.
        if (Build.VERSION.SDK_INT >= 26) {
            TooltipCompatApi26.setTooltipText(view, charSequence);
            return;
        }
        // A pending handler anchored to this view is cleared before either branch runs, whether
        // the text is removed or replaced.
        TooltipHandler pending = TooltipHandler.pendingHandler;
        if (pending != null && pending.anchor == view) {
            TooltipHandler.setPendingHandler(null);
        }
        // Empty or null text removes the tooltip. An active one on this view is hidden, and the
        // long-click and hover listeners are removed.
        if (TextUtils.isEmpty(charSequence)) {
            TooltipHandler active = TooltipHandler.activeHandler;
            if (active != null && active.anchor == view) {
                active.hide();
            }
            view.setOnLongClickListener(null);
            view.setLongClickable(false);
            view.setOnHoverListener(null);
            return;
        }
        // Non-empty text gets a new TooltipHandler for the view; the reference is not kept here.
        new TooltipHandler(view, charSequence);
    }

    /** Runs the block without dispatching and turns its outcome into the coroutine's completion state. */
    public static final Object runCoroutineBlock(ScopeJob coroutine, boolean flush, ScopeJob receiver, TwoArgFunction block) {
        try {
            Object result;
            // A DispatchFailure completes the coroutine with its original cause and rethrows that
            // cause. Any other Throwable becomes a HandledFailure result, which the completion
            // logic below processes.
            try {
                if (false) {
                    throw (DispatchFailure) null;
                }
                // A SuspendBlockBase block is checked for two parameters and called directly with
                // receiver and coroutine. Other blocks start through startUnintercepted.
                if (block instanceof SuspendBlockBase) {
                    AppHelpers.checkArity(2, block);
                    result = block.combine(receiver, coroutine);
                } else {
                    result = AppHelpers.startUnintercepted(block, receiver, coroutine);
                }
            } catch (DispatchFailure dispatchFailure) {
                Throwable dispatchCause = dispatchFailure.originalCause;
                coroutine.makeCompleting(new HandledFailure(dispatchCause, false));
                throw dispatchCause;
            } catch (Throwable failure) {
                result = new HandledFailure(failure, false);
            }
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A suspended block returns COROUTINE_SUSPENDED unchanged, and so does a completion
            // that still waits for children.
            if (result != coroutineSingletons) {
                Object state = coroutine.makeCompletingOnce(result);
                if (state != AppUtils.COMPLETING_WAITING_CHILDREN) {
                    coroutine.afterUndispatchedCompletion();
                    // With flush false, a TimeoutFailure raised for this very coroutine yields the
                    // block's own outcome: its failure is rethrown or its value returned. Every
                    // other failure throws the final state's cause.
                    if (state instanceof HandledFailure) {
                        if (!flush) {
                            Throwable cause = ((HandledFailure) state).cause;
                            if ((cause instanceof TimeoutFailure) && ((TimeoutFailure) cause).coroutine == coroutine) {
                                if (result instanceof HandledFailure) {
                                    throw ((HandledFailure) result).cause;
                                }
                                return result;
                            }
                        }
                        throw ((HandledFailure) state).cause;
                    }
                    // A normal completion returns the value that extractValue unwraps from the
                    // state.
                    result = AppUtils.extractValue(state);
                    return result;
                }
            }
            return coroutineSingletons;
        } catch (Throwable th) {
            // Rethrows through throwUnchecked, so checked throwables leave without a throws
            // clause.
            throw throwUnchecked(th);
        }
    }

    public static final void refreshDetailValues(SettingsActivity settingsActivity) {
        // The weather summary and value both show the current city, and the calls row shows on or
        // off from the call settings. Each detail row must be in the current layout, since the
        // lookups dereference it.
        findSummaryView(settingsActivity, R.id.btn_detail_weather).setText(settingsActivity.getString(R.string.settings_weather_city_summary, settingsActivity.getWeatherSettings().getCity()));
        findValueView(settingsActivity, R.id.btn_detail_weather).setText(settingsActivity.getWeatherSettings().getCity());
        findValueView(settingsActivity, R.id.btn_detail_calls).setText(settingsActivity.getCallSettings().isEnabled() ? R.string.settings_state_on : R.string.settings_state_off);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
