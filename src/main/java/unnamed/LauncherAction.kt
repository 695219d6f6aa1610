package unnamed

import com.dalneria.launcher.feature.setup.FamilySetupActivity
import kotlin.coroutines.Continuation

/**
 * Suspend blocks of LauncherTask: kind 2 counts the saved contacts (value = FamilySetupActivity,
 * run on the IO dispatcher); the arity constructor makes the DataStore data flow's takeWhile test,
 * true until the store reaches its Final state.
 */
class LauncherAction : suspend (Any?) -> Any? {
    val kind: Int
    val value: Any?

    constructor(value: Any?, completion: Continuation<*>?, kind: Int) {
        this.kind = kind; this.value = value
    }

    constructor(arity: Int, completion: Continuation<*>?) {
        kind = -1; value = null
    }

    override suspend fun invoke(arg: Any?): Any? =
        if (kind == 2) AppDatabase.Companion().getInstance(value as FamilySetupActivity).dao.count() else arg !is kn
}
