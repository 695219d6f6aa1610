// Stand-in for the owner of an androidx.activity.OnBackPressedCallback (a fragment manager builds
// its callback with itself as the tag): the owner a StateNotifier is created for.
package unnamed;

public interface NotifierOwner {
}
