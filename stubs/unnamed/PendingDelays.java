// Stand-in for the delayed-start map of androidx.dynamicanimation.animation.AnimationHandler: when
// (uptime ms) each delayed animation may start.
package unnamed;

import java.util.HashMap;

public final class PendingDelays extends HashMap<SpringAnimation, Long> {
}
