// Stand-in for androidx.lifecycle.ViewModel as SettingsViewModel extends it (a view model whose
// viewModelScope, DiffItemCallback.scopeOf(this), carries its coroutines): ViewModel with that scope.
package unnamed;

public abstract class ScopedViewModel extends ViewModel {
}
