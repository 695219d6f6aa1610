/*
 * Handles two settings-screen callbacks, chosen by branch. Branch 0 receives a StateNotifier and
 * reloads the settings. Any other branch receives an auto-answer delay in seconds, which is
 * bounded to 1..30. The delay is written into the shared ScheduleConfig state only when it differs
 * from the current value, then handed to a background coroutine and saved under its preference
 * key. A usage event is reported on every delay callback, whether or not anything changed.
 */
package unnamed;

import kotlin.Unit;
import com.dalneria.launcher.feature.settings.SettingsActivity;

import java.util.Map;
import java.util.UUID;

public final class AutoAnswerDelayAction implements Transformer {
   public final int branch;
   public final SettingsActivity activity;

   public AutoAnswerDelayAction(SettingsActivity activity, int branch) {
      this.branch = branch;
      this.activity = activity;
   }

   @Override
   public final Object apply2(Object obj) {
      int branch = this.branch;
      Unit unit = Unit.INSTANCE;
      SettingsActivity activity = this.activity;
      switch (branch) {
         case 0:
            StateNotifier stateNotifier = (StateNotifier) obj;
            int i = SettingsActivity.R;
            stateNotifier.getClass();
            activity.reloadSettings();
            return unit;
         default:
            // Unboxing throws NullPointerException if obj is null and ClassCastException if it is
            // not an Integer.
            int seconds = (Integer) obj;
            AppListHolder appListHolder = activity.getAppListHolder();
            // The bound is applied before comparing, so a request such as 40 while 30 is stored
            // bounds to 30 and causes no state write and no save.
            int clamped = CornerTreatment.clamp(seconds, 1, 30);
            CityViewHolder cityHolder = appListHolder.cityHolder;
            if (cityHolder.getCurrentState().delaySeconds != clamped) {
               int clamped2 = CornerTreatment.clamp(clamped, 1, 30);
               DelayUpdate delayUpdate = new DelayUpdate(clamped2, 1);
               MutableState state = (MutableState) cityHolder.state;

               // Retry until the updated config is swapped in atomically
               Object value, cfg;
               // Each attempt rereads the current config and copies it with only the delay
               // replaced, so fields that other writers change in the meantime are kept.
               do {
                  value = state.getValue();
                  cfg = value;
                  ((ScheduleConfig) value).getClass();
               } while (!state.compareAndSet(value, ScheduleConfig.copy$default((ScheduleConfig) cfg, false, false, null, false, clamped2, false, false, null, null, false, false, 0, false, null, 16367)));

               // The coroutine receives the DelayUpdate, which carries the bounded delay.
               AppUtils.startCoroutine((TaskScope) cityHolder.scope, null, null, new CoroutineTask(cityHolder, delayUpdate, null, 7), 3);
               appListHolder.save("auto_answer_delay_seconds");
            }
            PermissionManager permissionManager = PermissionManager.INSTANCE;
            Map entries = PermissionMap.entries;
            LobsterUsageEvent event = PermissionMap.describe("自动接听延迟已修改", "change_auto_answer_delay", null, null, null, null, null, 124);
            // A fresh random UUID is attached through copyWithName on every report, so two
            // identical changes still yield distinct events.
            String uuid = UUID.randomUUID().toString();
            uuid.getClass();
            permissionManager.report(activity, AppUtils.copyWithName(event, uuid));
            return unit;
      }
   }
}
