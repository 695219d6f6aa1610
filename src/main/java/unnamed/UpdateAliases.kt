package unnamed

/** The update check runs as BackgroundTask kind 0; its failure is UpdateCheckFailed. */
typealias UpdateCheckTask = BackgroundTask
typealias UpdateFailed = UpdateCheckFailed
