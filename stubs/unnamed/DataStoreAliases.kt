// Stand-in for androidx.datastore names as the app's Kotlin files use them: typealiases of the
// classes that do that work.
package unnamed

/** DataStore's Data state: SessionRunContinuation hands it back without reading again. */
typealias LoadSuccess = Data

/** The read scope (OkioReadScope) whose readData RetryCollectorContinuation 2 runs. */
typealias SwitchHandler = SuspendHelper<*>
