package unnamed;

/**
 * Subclasses must supply run; overriding onReset is optional.
 */
public abstract class Step {

    public abstract void run();

    /**
     * Optional hook; does nothing by default.
     */
    public void onReset() {
    }
}
