// Stand-in for kotlinx.coroutines.SupervisorKt.SupervisorJob(): a job whose children fail
// independently (a child's failure does not cancel it).
package unnamed;

public class SupervisorJob extends JobBuilder {
    public SupervisorJob(kotlinx.coroutines.Job parent) {
        super(parent);
    }

    public SupervisorJob() {
        this(null);
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }
}
