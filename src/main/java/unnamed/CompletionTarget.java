package unnamed;

/**
 * The registry entry a finished weather request is released from. DeferredAction (kind 1) hands
 * it to SuspendTask kind 6, which removes it from RequestRegistry.entries (so the entry there is a
 * RegistryEntry: RegistryEntry implements this type).
 */
public interface CompletionTarget {
}
