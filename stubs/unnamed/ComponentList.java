// Stand-in for the components map of androidx.savedstate.SavedStateRegistry (a SafeIterableMap of
// key -> SavedStateProvider): the registered providers in registration order.
package unnamed;

import java.util.LinkedHashMap;

public final class ComponentList extends LinkedHashMap<String, Object> {
}
