// Stand-in for the owner token of a kotlinx.coroutines.sync.Mutex lock (the owner passed to lock).
package unnamed;

public interface Parent {
}
