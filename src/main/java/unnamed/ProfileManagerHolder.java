package unnamed;

import android.content.Context;

/** The saved phone contacts: forContext(ctx).settings.getIndex() is how many there are. */
public final class ProfileManagerHolder {
    public static final ProfileManagerHolder instance = new ProfileManagerHolder(0);
    public final ProfileManagerHolder settings = this;
    private final int count;

    private ProfileManagerHolder(int count) {
        this.count = count;
    }

    public final ProfileManagerHolder forContext(Context context) {
        int n = 0;
        for (CallRequest c : AppDatabase.Companion.getInstance(context).dao.all()) {
            if (c.type == CallType.PHONE) {
                n++;
            }
        }
        return new ProfileManagerHolder(n);
    }

    public final int getIndex() {
        return count;
    }
}
