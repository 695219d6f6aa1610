package unnamed

/** The key of a home app while its order is applied: the package and its label. */
data class AppKey(
    @JvmField val packageName: String,
    @JvmField val label: String,
)
