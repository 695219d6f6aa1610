// Stand-in for the proxy listener of androidx.appcompat.view.ViewPropertyAnimatorCompatSet: turns
// the start and ends of a ViewAnimationSet's animations into one start and one end for the set's
// listener.
package unnamed;

import android.view.View;

public final class AnimationListenerAdapter implements AnimationSetListener {
    public final ViewAnimationSet set;
    public boolean proxyStarted;
    public int proxyEndCount;

    public AnimationListenerAdapter(ViewAnimationSet set) {
        this.set = set;
    }

    @Override
    public void onAnimationStart(View view) {
        if (this.proxyStarted) {
            return;
        }
        this.proxyStarted = true;
        AnimationSetListener listener = this.set.listener;
        if (listener != null) {
            listener.onAnimationStart(null);
        }
    }

    @Override
    public void onAnimationEnd(View view) {
        int count = this.proxyEndCount + 1;
        this.proxyEndCount = count;
        if (count == this.set.items.size()) {
            AnimationSetListener listener = this.set.listener;
            if (listener != null) {
                listener.onAnimationEnd(null);
            }
            this.proxyEndCount = 0;
            this.proxyStarted = false;
            this.set.started = false;
        }
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
