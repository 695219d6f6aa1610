/*
 * Holds a suspend function that always fails with a NullPointerException when called.
 */
package unnamed

class ThrowingSuspendStub {
    suspend fun work() {
        throw NullPointerException()
    }
}
