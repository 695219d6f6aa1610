/*
 * Static wrappers that let the incoming-call and fall-alert activities show over the lock screen
 * and switch the display on. Each one sets the matching Activity window flag to true, and none of
 * them clears it.
 */
package unnamed;

import com.dalneria.launcher.feature.fall.FallAlertActivity;
import com.dalneria.launcher.feature.incoming.IncomingCallActivity;

public abstract class ActivityWindowHelper {
   public static void showIncomingCallWhenLocked(IncomingCallActivity activity) {
      activity.setShowWhenLocked(true);
   }

   public static void showFallAlertWhenLocked(FallAlertActivity activity) {
      activity.setShowWhenLocked(true);
   }

   public static void turnIncomingCallScreenOn(IncomingCallActivity activity) {
      activity.setTurnScreenOn(true);
   }

   public static void turnFallAlertScreenOn(FallAlertActivity activity) {
      activity.setTurnScreenOn(true);
   }
}
