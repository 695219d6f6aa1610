/*
 * Subclass of ApiSpecificInsetsBuilder that only forwards its two constructors to the superclass.
 */
package unnamed;

public class BaseTaskHolder extends ApiSpecificInsetsBuilder {
    public BaseTaskHolder() {
    }

    public BaseTaskHolder(WindowInsetsWrapper taskBuilder) {
        super(taskBuilder);
    }
}
