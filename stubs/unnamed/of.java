// Stand-in for kotlinx.coroutines.ThreadContextElement (obfuscated name): a context element that
// sets a thread-local value while its coroutine runs.
package unnamed;

public interface of extends kotlinx.coroutines.ThreadContextElement<Object> {
}
