// Stand-in for the edit block of androidx.datastore.preferences.core.edit: a
// suspend (MutablePreferences) -> Unit, i.e. a Function2 of (PreferenceMap, Continuation). The
// block changes the PreferenceMap it is given; PreferenceStore.edit stores the result. Raw, as
// Transformer is, so that one edit can also be the plain Function1 that CoroutineTask case 7 adapts.
package unnamed;

import kotlin.jvm.functions.Function2;

@SuppressWarnings("rawtypes")
public interface PreferenceEdit extends Function2 {
}
