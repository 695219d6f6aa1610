package unnamed;

/**
 * A route, held by RouteComplete, which compares and hashes it and prints it in toString. A
 * route is identified by its name, so equality and hashing follow the name.
 */
public final class Route {
    public final String name;

    public Route(String name) {
        name.getClass();
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof Route && this.name.equals(((Route) obj).name));
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
