// Stand-in for kotlinx.coroutines.internal.Removed: the next link of a removed list node, wrapping
// the real successor ref.
package unnamed;

public final class RemovedMarker {
    public final UsageEventBase ref;

    public RemovedMarker(UsageEventBase ref) {
        this.ref = ref;
    }

    @Override
    public String toString() {
        return "Removed[" + ref + "]";
    }
}
