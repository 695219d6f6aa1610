/*
 * Callback that receives one LoadResult through onResult.
 */
package unnamed;

public interface ResultListener {

    void onResult(LoadResult result);
}
