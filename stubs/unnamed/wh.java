// Stand-in for kotlinx.coroutines.Dispatchers (obfuscated name): d is the real Dispatchers.IO.
package unnamed;

public final class wh {
    public static final kotlinx.coroutines.CoroutineDispatcher d = kotlinx.coroutines.Dispatchers.getIO();
}
