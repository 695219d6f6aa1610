/*
 * Marker interface that adds no members to the raw java.util.concurrent.Future contract.
 */
package unnamed;

import java.util.concurrent.Future;

public interface AsyncFuture extends Future {
}
