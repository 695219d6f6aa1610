// Stand-in for androidx.constraintlayout.core.widgets.analyzer.Dependency: told when something it
// depends on was resolved.
package unnamed;

public interface ResolutionDependency {
    void onDependencyUpdated(ResolutionDependency dependency);
}
