// Stand-in for the context fold of kotlinx.coroutines.flow.internal (hasCopyableElements): see
// ContextFolder (mode 2 gives whether a CopyableThreadContextElement is present).
package unnamed;

public final class FlagCombiner extends ContextFolder {
    public FlagCombiner(int mode) {
        super(mode);
    }
}
