// Stand-in for androidx.activity.OnBackPressedCallback as a handler target: the object a back
// callback hands the press to (handleOnBackPressed).
package unnamed;

public interface BackEventTarget {
    void handleBack(StateNotifier handler);
}
