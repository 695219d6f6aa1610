/*
 * Route state that marks a route as complete; equality, hashing and text form all come from the
 * wrapped route alone.
 */
package unnamed;

public final class RouteComplete implements RouteState {

    public final Route route;

    public RouteComplete(Route route) {
        this.route = route;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof RouteComplete) && this.route.equals(((RouteComplete) obj).route);
    }

    public final int hashCode() {
        return this.route.hashCode();
    }

    public final String toString() {
        return "Complete(route=" + this.route + ")";
    }
}
