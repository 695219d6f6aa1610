// Stand-in for androidx.core.view.ViewPropertyAnimatorListener: hears a view animation start,
// end and cancel.
package unnamed;

import android.view.View;

public interface AnimationSetListener {
    void onAnimationStart(View view);

    void onAnimationEnd(View view);

    void onAnimationCancel(View view);
}
