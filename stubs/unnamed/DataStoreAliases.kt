// Stand-in for androidx.datastore names as the first-commit Kotlin files use them: typealiases of
// the stand-in or first-commit classes that do that work.
package unnamed

/** DataStore's Data state: SessionRunContinuation hands it back without reading again. */
typealias LoadSuccess = Data

/** The read scope (OkioReadScope) whose readData RetryCollectorContinuation 2 runs. */
typealias SwitchHandler = SuspendHelper<*>

/** The data flow's onCompletion action (decrementCollector), as LauncherTask builds it. */
typealias vg = RetryCollectorContinuation
