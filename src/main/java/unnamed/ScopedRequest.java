/*
 * Value holder built on RangeSupport that pairs a ParentScope with a name.
 */
package unnamed;

public final class ScopedRequest extends RangeSupport {
    public final ParentScope parent;
    public final String name;

    public ScopedRequest(ParentScope parent, String name, ResultHolder owner) {
        super();
        this.parent = parent;
        this.name = name;
    }
}
