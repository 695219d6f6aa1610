// Stand-in for androidx.dynamicanimation.animation.AnimationHandler.FrameCallbackProvider16's
// Choreographer callback: each frame runs the animation loop (DispatchRunnable case 2).
package unnamed;

import android.view.Choreographer;

public final class FrameCallback implements Choreographer.FrameCallback {
    public final Runnable loop;

    public FrameCallback(Runnable loop) {
        this.loop = loop;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        loop.run();
    }
}
