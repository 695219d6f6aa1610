package unnamed;

/**
 * State of a route. RouteComplete is the one first-commit kind.
 */
public interface RouteState {
}
