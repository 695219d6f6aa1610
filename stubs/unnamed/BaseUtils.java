// Stand-in for kotlin.collections.ArraysKt (the facade chain under ArrayUtilsKt): range checks;
// also lifecycle-viewmodel-ktx's viewModelScope, merged under this name.
package unnamed;

public abstract class BaseUtils {

    /** copyOfRange's end check: toIndex must not exceed the array size. */
    public static void checkToIndex(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    /** ViewModel.viewModelScope: the view model's own scope, cancelled when it is cleared. */
    public static TaskScope getViewModelScope(ScopedViewModel viewModel) {
        return DiffItemCallback.scopeOf(viewModel);
    }
}
