package unnamed;

/**
 * Base of SourceAdapter: keeps the source the adapter was built with.
 */
public abstract class AdapterBase {
    public final AdapterSource source;

    public AdapterBase(AdapterSource source) {
        this.source = source;
    }
}
