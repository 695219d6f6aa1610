package unnamed;

/**
 * State of a route. RouteComplete is the one kind.
 */
public interface RouteState {
}
