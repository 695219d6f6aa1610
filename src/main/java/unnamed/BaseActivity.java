/*
 * Base activity that offers key events to the focused view first and then to window-level
 * handling. It moves its Lifecycle registry to CREATED when instance state is saved, and onCreate
 * runs ActivityInitializer on the new instance.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

public abstract class BaseActivity extends Activity implements LifecycleScope, KeyEventHandler {

    public final Lifecycle registry = new Lifecycle(this);

    /**
     * Exposes the Activity's default key dispatch to helpers that receive this object as a
     * handler; calling dispatchKeyEvent there would re-enter the override below.
     */
    @Override
    public final boolean handleKey(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        View view = this.getWindow().getDecorView();

        if (BitmapUtils.dispatchToFocused(view,event)) return true;
        return BitmapUtils.dispatchToWindow(this,view,this,event);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
        View view = this.getWindow().getDecorView();

        return BitmapUtils.dispatchToFocused(view, event) || super.dispatchKeyShortcutEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int systemFlags = SystemUiFlagsKt.THEME_FLAGS;
        ActivityInitializer.initialize(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Lifecycle registry = this.registry;
        registry.enforceMainThread("setCurrentState");
        registry.setState(LifecycleState.CREATED);
        super.onSaveInstanceState(outState);
    }
}
