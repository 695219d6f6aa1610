// Stand-in for the SavedStateProvider androidx.appcompat.app.AppCompatActivity registers under
// "androidx:appcompat": saves the AppCompat delegate's state.
package unnamed;

import android.os.Bundle;

public final class x3 implements BundleProvider {
    public final z3 activity;

    public x3(z3 activity) {
        this.activity = activity;
    }

    @Override
    public Bundle saveState() {
        Bundle outState = new Bundle();
        this.activity.getDelegate().onSaveInstanceState(outState);
        return outState;
    }
}
