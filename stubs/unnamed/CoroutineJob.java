// Stand-in for kotlinx.coroutines.Job: a job handle under another name (the real kotlinx Job).
package unnamed;

public interface CoroutineJob extends Job {
}
