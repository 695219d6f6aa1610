package unnamed;

public final class SourceAdapter extends AdapterBase {

    /**
     * Adds nothing to AdapterBase and only passes the source on.
     */
    public SourceAdapter(AdapterSource source) {
        super(source);
    }
}
