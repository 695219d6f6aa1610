// Stand-in for the callback manager of androidx.activity.OnBackPressedDispatcher as StateNotifier
// sees it: told when an entry's active state changes.
package unnamed;

public abstract class BackStackManager {
    public abstract void onActiveChanged();
}
