package unnamed;

import android.content.Context;

/** The title of a taught action (for joinToString in the teaching summary). */
public final class ActionLabelFormatter implements Transformer {
    public final int kind;
    public final Context context;

    public ActionLabelFormatter(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public Object apply2(Object action) {
        return context.getString(SettingsUiHelper.getTeachingRuleTitleRes((Constants) action));
    }
}
