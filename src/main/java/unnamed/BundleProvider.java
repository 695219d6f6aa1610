/*
 * Declares one method that packs a component's state into a Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface BundleProvider {
    Bundle saveState();
}
