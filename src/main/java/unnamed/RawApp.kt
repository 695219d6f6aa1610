package unnamed

/** An installed app with a launcher activity: its package and its label. */
data class RawApp(
    @JvmField val packageName: String,
    @JvmField val appName: String,
)
