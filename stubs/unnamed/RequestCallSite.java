// Stand-in for a kotlinx.coroutines select/request call site: gets the error of a cancelled
// request.
package unnamed;

public interface RequestCallSite {
    void onError(Throwable error);
}
