// Stand-in for androidx.core.view.ViewPropertyAnimatorListener as ItemTouchCallback implements it
// (the action-bar fade's start / cancel / end callbacks).
package unnamed;

public interface ViewPropertyAnimatorListener {
    void onAnimationEnd();

    void onAnimationCancel();

    void onAnimationStart();
}
