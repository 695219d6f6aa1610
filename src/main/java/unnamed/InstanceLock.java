package unnamed;

/** The monitor HomeAppRepository's companion creates its single instance under. */
public final class InstanceLock {
}
