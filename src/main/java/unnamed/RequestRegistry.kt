package unnamed

import java.util.HashMap

/** A pending request kept in RequestRegistry.entries under its key until it is released. */
class RegistryEntry : CompletionTarget

/** The pending requests by key, guarded by lock (SuspendTask case 6 releases one). */
object RequestRegistry {
    @JvmField val lock = x30()
    @JvmField val entries = HashMap<String?, RegistryEntry>()
}
