// Stand-in for the back-progress state of androidx.activity's back dispatch: the state a back
// gesture is in; RESET is the idle state the dispatcher returns to after each back press.
package unnamed;

public final class BackState {
    public static final BackState RESET = new BackState(0.0f, 0.0f, 0.0f, false);

    public final float touchX;
    public final float touchY;
    public final float progress;
    public final boolean inProgress;

    public BackState(float touchX, float touchY, float progress, boolean inProgress) {
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.inProgress = inProgress;
    }

    @Override
    public String toString() {
        return "BackState{progress=" + progress + ", inProgress=" + inProgress + "}";
    }
}
