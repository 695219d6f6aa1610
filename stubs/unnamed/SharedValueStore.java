// Stand-in for androidx.constraintlayout.widget.SharedValues: the store of values shared by the
// layouts (ConstraintLayout.q); its one caller, ChildMeasurer, only takes hold of it.
package unnamed;

public final class SharedValueStore {
}
