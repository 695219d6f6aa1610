// Stand-in for androidx.lifecycle.LifecycleOwner under the Java files' name: it is the served
// LifecycleOwner, with the lifecycle typed as the app's registry.
package unnamed;

public interface LifecycleOwner extends LifecycleHolder, androidx.lifecycle.LifecycleOwner {
    @Override
    Lifecycle getLifecycle();
}
