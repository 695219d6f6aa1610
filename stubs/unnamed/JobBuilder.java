// Stand-in for kotlinx.coroutines.JobImpl (Job()): a completable job for scopes, on the real kotlinx
// JobSupport.
package unnamed;

public class JobBuilder extends kotlinx.coroutines.JobSupport implements kotlinx.coroutines.CompletableJob, Job {

    public JobBuilder(kotlinx.coroutines.Job parent) {
        super(true);
        initParentJob(parent);
    }

    public JobBuilder() {
        this(null);
    }

    @Override
    public boolean getOnCancelComplete$kotlinx_coroutines_core() {
        return true;
    }

    /**
     * Always false in this stub, while kotlinx's JobImpl answers true when an ancestor job handles
     * exceptions.
     */
    @Override
    public boolean getHandlesException$kotlinx_coroutines_core() {
        return false;
    }

    @Override
    public boolean complete() {
        return makeCompleting$kotlinx_coroutines_core(kotlin.Unit.INSTANCE);
    }

    @Override
    public boolean completeExceptionally(Throwable exception) {
        return makeCompleting$kotlinx_coroutines_core(new kotlinx.coroutines.CompletedExceptionally(exception, false));
    }
}
