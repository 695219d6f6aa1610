package unnamed

/** The Kotlin names of the app manager's row and adapter (loadAppItemIcon). */
typealias AppItem = AppEntry
typealias AppItemAdapter = AppAdapter
