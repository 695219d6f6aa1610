// Stand-in for the edit block of androidx.datastore.preferences.core.edit: a
// suspend (MutablePreferences) -> Unit, i.e. a Function2 of (PreferenceMap, Continuation). The
// block changes the PreferenceMap it is given; PreferenceStore.edit stores the result.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface PreferenceEdit extends Function2<Object, Object, Object> {
}
