package unnamed;

import android.content.Context;

import kotlin.Pair;

/** The diagnostics logger where a contact change is recorded with the id of its attempt. */
public final class ChangeNotifier {
    private ChangeNotifier() {
    }

    public static void notify(Context context, Pair<? extends LobsterUsageEvent, String> eventAndId) {
        DiagnosticLogger.log(context, AppUtils.copyWithName(eventAndId.getFirst(), eventAndId.getSecond()));
    }
}
