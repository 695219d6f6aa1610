/*
 * A JobHolder whose transform checks the result with ResultUtils.requireNonNull and then returns
 * it unchanged.
 */
package unnamed;

public final class NullCheckedTransform extends JobHolder {

    public NullCheckedTransform(Completion completion, CompletionContext context) {
        super(completion, context);
    }

    @Override
    public final Object transform(Object result) {
        ResultUtils.requireNonNull(result);
        return result;
    }
}
