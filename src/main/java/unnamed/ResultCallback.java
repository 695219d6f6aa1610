package unnamed;

/**
 * Receives an activity result (ActivityResultCallback in its own name): MainActivityCallback and
 * ResultDispatcher implement it; AppContextHolder delivers to it.
 */
public interface ResultCallback {
    void onResult(Object result);
}
