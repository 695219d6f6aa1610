package unnamed

/** A refresh to run after CoroutineTask case 3's short wait. */
fun interface PendingRefresh { fun execute() }
