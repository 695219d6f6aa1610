package unnamed;

import android.view.View;

/** The home screen's root view, as the setup prompt posts to it (MainActivityCallback 0). */
public class MainBinding {
    public final View root;

    public MainBinding(View root) {
        root.getClass();
        this.root = root;
    }
}
