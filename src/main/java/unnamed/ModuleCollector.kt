package unnamed

class ModuleCollector(
    private val items: List<ModuleCollector>,
    private val enabled: Boolean,
) {
    // A disabled collector yields nothing, not even its children.
    fun modules(): Sequence<ModuleCollector> = sequence {
        if (enabled) {
            // Pre-order, depth first: each collector comes before its children.
            yield(this@ModuleCollector)
            for (item in items) {
                yieldAll(item.modules())
            }
        }
    }
}
