/*
 * Runs a transform on the held value under the mutex, and only before initialization completes;
 * calling it afterwards throws. A changed result is passed to migrate and then stored, and the
 * held value is returned.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

/**
 * Applies a transform to the held data while initialization is still running.
 */
class DataStoreInitializer<T : Any>(
  private val scope: Mutex,
  private val initializerApi: CancellationFlag,
  private val dataStoreHolder: ErrorHolder,
  private val migrationLock: CallScheduler,
) {
  suspend fun updateData(transform: MigrationStep): T? {
    scope.lock()
    try {
      if (initializerApi.initialized) {
        throw IllegalStateException(
          "InitializerApi.updateData should not be called after initialization is complete."
        )
      }

      val dataBeforeMigration = dataStoreHolder.value
      val transformedData =  transform.combine(dataBeforeMigration)
      // An equal result skips both migrate and the store, so unchanged data never triggers a
      // migration.
      if (transformedData != dataStoreHolder.value) {
        migrationLock.migrate(transformedData, false)
        dataStoreHolder.value = transformedData
      }
      return dataStoreHolder.value as T?
    } finally {
      scope.unlock(null)
    }
  }
}
