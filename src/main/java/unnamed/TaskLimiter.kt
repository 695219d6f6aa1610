/*
 * Runs suspend blocks under one shared mutex: withLock suspends until the lock is free and
 * releases it in finally, while runIfIdle tries the lock once without waiting and passes the
 * result to the block.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class TaskLimiter(name: String) {
    @JvmField
    val mutex = MutexImpl()
    @JvmField
    val scope: LocationSource
    @JvmField
    val currentCount = CallStateStore(12)

    init {
        scope = LocationSource(ScopeConfig(2, null))
    }

    fun currentCount(): Int? = (currentCount.value as AtomicInteger).get()

    suspend fun <T> withLock(cont: suspend () -> T): T {
        mutex.lock()
        return try {
            cont()
        } finally {
            mutex.unlock(null)
        }
    }

    suspend fun <T> runIfIdle(cont: suspend (Boolean) -> T): T? {
        val locked = mutex.tryLock()
        return try {
            cont(locked)
        } finally {
            // The block runs even when tryLock failed, so it must check its flag, and only a held
            // lock is released.
            if (locked) {
                mutex.unlock(null)
            }
        }
    }
}
