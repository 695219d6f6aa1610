// Stand-in for a widget's SavedState restored through a ClassLoaderCreator (TypedParcelableCreator's
// default kind): only the superclass state is written, so reading it back is the whole restore.
package unnamed;

import android.os.Parcel;
import android.view.AbsSavedState;

public class WidgetSavedState extends AbsSavedState {
    public WidgetSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
