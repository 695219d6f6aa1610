// Stand-in for the three-callback listener ItemTouchCallback implements (a start / cancel / end
// animation listener: c = started, b = cancelled, a = ended).
package unnamed;

public interface ItemAnimationCallbacks {
    void a();

    void b();

    void c();
}
