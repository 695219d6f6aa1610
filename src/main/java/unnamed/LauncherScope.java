/*
 * Marker interface that adds no members to CoroutineScopeBase.
 */
package unnamed;

public interface LauncherScope extends CoroutineScopeBase {
}
