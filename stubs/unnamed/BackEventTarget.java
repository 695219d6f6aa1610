// Stand-in for the body of androidx.activity's addCallback(owner) { ... } back callback (a Function1
// of the callback, here any Transformer): the object a back callback hands the press to.
package unnamed;

public interface BackEventTarget {
    void handleBack(StateNotifier handler);
}
