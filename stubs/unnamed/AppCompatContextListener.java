// Stand-in for the OnContextAvailableListener androidx.appcompat.app.AppCompatActivity adds: when
// the activity's context is ready, its delegate is created with the state saved under
// "androidx:appcompat".
package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class AppCompatContextListener {
    public final AppCompatActivity activity;

    public AppCompatContextListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void onContextAvailable(Context context) {
        ActivityDelegate delegate = this.activity.getDelegate();
        Bundle saved = this.activity.e.d.consumeRestoredStateForKey("androidx:appcompat");
        delegate.onCreate(saved);
    }
}
