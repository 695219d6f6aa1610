// Stand-in for androidx.lifecycle.ViewModel (lifecycle-viewmodel, an AAR that no registry serves),
// with lifecycle-viewmodel-ktx's viewModelScope: a kotlinx CoroutineScope (SupervisorJob +
// Dispatchers.Main) made on first use and cancelled when the view model is cleared.
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;

public abstract class ViewModel {
    private final Object lock = new Object();
    private volatile CoroutineScope viewModelScope;
    private volatile boolean cleared;

    /** viewModelScope: SupervisorJob + Dispatchers.Main, cancelled by clear(). */
    public final CoroutineScope getViewModelScope() {
        CoroutineScope scope = viewModelScope;
        if (scope != null) {
            return scope;
        }
        synchronized (lock) {
            if (viewModelScope == null) {
                viewModelScope = CoroutineScopeKt.CoroutineScope(
                        SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
                if (cleared) {
                    JobKt.cancel(viewModelScope.getCoroutineContext(), null);
                }
            }
            return viewModelScope;
        }
    }
}
