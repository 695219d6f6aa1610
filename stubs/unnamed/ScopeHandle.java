// Stand-in for a kotlinx.coroutines scope handle: deHandle releases what the scope registered.
package unnamed;

public interface ScopeHandle {
    void deHandle();
}
