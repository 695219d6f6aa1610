package unnamed

import kotlinx.coroutines.sync.Mutex

/**
 * A lock for one cached load (HomeAppRepository: primaryStore guards the home list, secondaryStore
 * the list of all launchable apps; the sync holder's store), holding the cached value it guards.
 */
class StateStore(private val mutex: Mutex = Mutex()) : Mutex by mutex {
    @Volatile
    @JvmField
    var cached: Any? = null
}
