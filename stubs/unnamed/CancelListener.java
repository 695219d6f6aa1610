// Stand-in for the completion callback a kotlinx.coroutines.Job runs (DataStore's onComplete):
// onCancel gets the job's cancellation cause (null when it completed normally).
package unnamed;

public interface CancelListener {
    void onCancel(Throwable cause);
}
