/*
 * Wraps a RandomAccessFile shared by several open views: openForWrite hands out a HandleSink and
 * openSegment a HandleSource at an offset, and each raises openCount under the lock. close marks
 * the handle closed, and flush and size refuse to run once it is closed. The ReentrantLock guards
 * closed and openCount, while file access itself runs under the object monitor.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class LockedFileHandle implements Closeable {
   public final boolean readOnly;
   public final ReentrantLock lock;
   public int openCount;
   public boolean closed;
   public final RandomAccessFile file;

   public LockedFileHandle(boolean readOnly, RandomAccessFile file) {
      this.readOnly = readOnly;
      this.lock = new ReentrantLock();
      this.file = file;
   }

   public static final HandleSink openForWrite(LockedFileHandle handle) {
      // A sink is returned only when readOnly is true. Otherwise Assertions.fail is called with
      // the message, and null is returned if that call comes back.
      if (handle.readOnly) {
         ReentrantLock lock = handle.lock;
         lock.lock();

         try {
            if (handle.closed) {
               String message = "closed";
               throw new IllegalStateException(message.toString());
            }

            // The count is raised under the lock so that close sees this sink before deciding
            // whether to close the file.
            ++handle.openCount;
         } finally {
            lock.unlock();
         }

         return new HandleSink(handle);
      } else {
         String message = "file handle is read-only";
         Assertions.fail(message);
         return null;
      }
   }

   public final HandleSource openSegment(long offset) {
      ReentrantLock lock = this.lock;
      lock.lock();

      try {
         if (this.closed) {
            String message = "closed";
            throw new IllegalStateException(message.toString());
         }

         ++this.openCount;
      } finally {
         lock.unlock();
      }

      return new HandleSource(this, offset);
   }

   // The file itself is closed only once no segment or sink is open any more.
   @Override
   public final void close() {
      try {
         ReentrantLock lock = this.lock;
         lock.lock();

         try {
            // A second close returns at once.
            if (this.closed) {
               return;
            }

            this.closed = true;
            if (this.openCount != 0) {
               return;
            }
         } finally {
            lock.unlock();
         }

         synchronized(this) {
            this.file.close();
         }
      } catch (Throwable thrown) {
         // Checked exceptions from the file pass through unchanged and undeclared.
         throw sneakyThrow(thrown);
      }

   }

   public final void flush() {
      try {
         // Runs only when readOnly is true, as in openForWrite, and the sync forces written data
         // out to the device.
         if (!this.readOnly) {
            String message = "file handle is read-only";
            Assertions.fail(message);
            return;
         }

         ReentrantLock lock = this.lock;
         lock.lock();

         try {
            if (this.closed) {
               String message = "closed";
               throw new IllegalStateException(message.toString());
            }
         } finally {
            lock.unlock();
         }

         synchronized(this) {
            this.file.getFD().sync();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }

   }

   /**
    * Checks closed under the lock, then reads the length under the monitor, and any IOException
    * from length propagates.
    */
   public final long size() throws IOException {
      ReentrantLock lock = this.lock;
      lock.lock();

      try {
         if (this.closed) {
            String message = "closed";
            throw new IllegalStateException(message.toString());
         }
      } finally {
         lock.unlock();
      }

      long length;
      synchronized(this) {
         length = this.file.length();
      }

      return length;
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
