package unnamed

internal class ScopedWriteAndClose<T : Any>(
  fileFactory: FileFactory,
  fileKey: FileKey,
) : SuspendHelper<T>(fileFactory, fileKey) {

  suspend fun writeAndClose(value: T) {
    // Once the scope is closed, a write fails before the file is opened.
    if (closeState.closed.get()) {
      error("This scope has already been closed.")
    }
    fileFactory.open(fileKey).use { file ->
      BufferedChannelSink(LockedFileHandle.openForWrite(file)).use { sink ->
        serializePreferences(value, sink)
        // The sink's buffered bytes reach the file before the file is flushed, while both are
        // open. Both are then closed, even on failure.
        sink.flush()
        file.flush()
      }
    }
  }

}
