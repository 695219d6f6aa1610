// Stand-in for androidx.fragment.app.BackStackRecord: one entry of a FragmentStackHost's back
// stack; popping it runs its undo action.
package unnamed;

public final class BackStackEntry {
    public final String name;
    public final Runnable undo;

    public BackStackEntry(String name, Runnable undo) {
        this.name = name;
        this.undo = undo;
    }

    public final void pop() {
        if (undo != null) {
            undo.run();
        }
    }

    @Override
    public String toString() {
        return "BackStackEntry{" + name + "}";
    }
}
