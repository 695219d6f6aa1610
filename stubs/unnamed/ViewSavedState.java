// Stand-in for a view's SavedState restored through a ClassLoaderCreator (TypedParcelableCreator
// kind 1): only the superclass state is written, so reading it back is the whole restore.
package unnamed;

import android.os.Parcel;
import android.view.AbsSavedState;

public class ViewSavedState extends AbsSavedState {
    public ViewSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
