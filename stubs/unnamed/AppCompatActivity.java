// Stand-in for androidx.appcompat.app.AppCompatActivity: the base activity of every screen
// (through HostContext). It holds the AppCompat delegate (ActivityDelegate), applies the default
// night mode and app locales to its base context, runs the context-available listeners before
// onCreate, and keeps a saved-state registry whose providers are saved with the activity
// (e = savedStateRegistryController, e.d = its SavedStateRegistry, f = addOnContextAvailableListener, as
// HostContext calls them). The lifecycle owner, result registry and back dispatcher come from
// AppContextHolder (androidx.activity.ComponentActivity).
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

public abstract class AppCompatActivity extends AppContextHolder {
    public final SavedStateController e = new SavedStateController();
    public final ArrayList<AppCompatContextListener> contextListeners = new ArrayList<>();
    /** This activity once onCreate has begun; null before and after its life. */
    public Context availableContext;
    public ActivityDelegate delegate;

    /** Adds a listener run when the context is available (at once if it already is). */
    public final void f(AppCompatContextListener listener) {
        if (this.availableContext != null) {
            listener.onContextAvailable(this.availableContext);
        }
        this.contextListeners.add(listener);
    }

    public ActivityDelegate getDelegate() {
        if (this.delegate == null) {
            this.delegate = new ActivityDelegate(this);
        }
        return this.delegate;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ContextHolder.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.e.d.performRestore(savedInstanceState);
        this.availableContext = this;
        for (AppCompatContextListener listener : new ArrayList<>(this.contextListeners)) {
            listener.onContextAvailable(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getDelegate().onPostCreate();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.e.d.performSave(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getDelegate().onDestroy();
        this.availableContext = null;
    }

    /** Stand-in for androidx.savedstate.SavedStateRegistryController: owns the registry d. */
    public static final class SavedStateController {
        public final SavedStateRegistry d = new SavedStateRegistry();
    }
}
