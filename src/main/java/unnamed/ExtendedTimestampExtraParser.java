/*
 * Handles one zip extra field, given its header id and data size, and for the extended timestamp
 * id fills the three holders from source. A flags byte says which of the modified, accessed and
 * created times follow, each read as an int of seconds and stored as milliseconds. Other ids are
 * left alone, and the call returns Unit.
 */
package unnamed;

import kotlin.Unit;
import java.io.IOException;

public final class ExtendedTimestampExtraParser extends Lambda implements Combiner {
   public final BufferedByteSource source;
   public final ErrorHolder lastModifiedAtMillis;
   public final ErrorHolder lastAccessedAtMillis;
   public final ErrorHolder createdAtMillis;

   public ExtendedTimestampExtraParser(BufferedByteSource source, ErrorHolder lastModifiedAtMillis,
         ErrorHolder lastAccessedAtMillis, ErrorHolder createdAtMillis) {
      super(2);
      this.source = source;
      this.lastModifiedAtMillis = lastModifiedAtMillis;
      this.lastAccessedAtMillis = lastAccessedAtMillis;
      this.createdAtMillis = createdAtMillis;
   }

   @Override
   public final Object combine(Object headerIdValue, Object dataSizeValue) {
      try {
         int headerId = ((Number) headerIdValue).intValue();
         long dataSize = ((Number) dataSizeValue).longValue();
         // 0x5455: extended timestamp extra field
         if (headerId == 21589) {
            // The minimum size starts at 1 for the flags byte and grows by 4 per flagged time. For
            // example, flags 5 (modified and created) require 1+4+4 = 9 bytes.
            long requiredSize = 1L;
            if (dataSize < 1L) {
               throw new IOException("bad zip: extended timestamp extra too short");
            }
            BufferedByteSource source = this.source;
            source.require(1L);
            byte flags = source.buffer.readByte();
            // Flag bits 0, 1 and 2 select the modified, accessed and created times, read in that
            // order.
            boolean hasModified = (flags & 1) == 1;
            boolean hasAccessed = (flags & 2) == 2;
            boolean hasCreated = (flags & 4) == 4;
            if (hasModified) {
               requiredSize = 5L;
            }
            if (hasAccessed) {
               requiredSize += 4L;
            }
            if (dataSize < (hasCreated ? requiredSize + 4L : requiredSize)) {
               throw new IOException("bad zip: extended timestamp extra too short");
            }
            if (hasModified) {
               // Multiplying by the long 1000L widens the int first, so large second counts do not
               // overflow.
               Long millis = source.readInt() * 1000L;
               this.lastModifiedAtMillis.value = millis;
            }
            if (hasAccessed) {
               Long millis = source.readInt() * 1000L;
               this.lastAccessedAtMillis.value = millis;
            }
            if (hasCreated) {
               Long millis = source.readInt() * 1000L;
               this.createdAtMillis.value = millis;
            }
         }
         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         // Any failure, including the too-short IOException, is rethrown unchanged even though
         // combine declares no checked exception.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
