// Stand-in for the SavedStateProvider androidx.appcompat.app.AppCompatActivity registers under
// "androidx:appcompat": saves the AppCompat delegate's state.
package unnamed;

import android.os.Bundle;

public final class AppCompatStateProvider implements BundleProvider {
    public final AppCompatActivity activity;

    public AppCompatStateProvider(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bundle saveState() {
        Bundle outState = new Bundle();
        this.activity.getDelegate().onSaveInstanceState(outState);
        return outState;
    }
}
