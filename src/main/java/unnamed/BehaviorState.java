/*
 * Snapshot of a behavior tree run: the selected route, the set of completed capability ids, and a
 * map from capability id to its failure. withFailure and withCompleted each build a new map, and
 * withCompleted also a new completed set, and return a new state through the static copy. The mask
 * bits passed to copy decide which fields come from the old state. equals and hashCode cover all
 * three fields, so two states can be compared to see whether anything changed.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class BehaviorState {
    /**
     * May be null; hashCode counts a null route as 0, and equals compares routes by reference.
     */
    public final PageType selectedRoute;
    public final java.util.Set completedCapabilities;
    /**
     * Keyed by capability id. withCompleted drops an id's entry here when it marks that id
     * completed.
     */
    public final java.util.Map failedCapabilities;

    public BehaviorState(
            PageType pageType,
            java.util.Set completedCapabilities,
            java.util.Map failedCapabilities) {
        this.selectedRoute = pageType;
        this.completedCapabilities = completedCapabilities;
        this.failedCapabilities = failedCapabilities;
    }

    /**
     * Bits in mask pick which values come from behaviorState instead of the arguments: 1 takes the
     * route, 2 the completed set, 4 the failed map. For example, mask = 3 keeps the route and
     * completed set and takes the given map. A null set or map throws NullPointerException; the
     * route may be null.
     */
    public static BehaviorState copy(
            BehaviorState behaviorState,
            PageType pageType,
            LinkedHashSet set,
            java.util.Map map,
            int mask) {
        java.util.Set completed = set;
        if ((mask & 1) != 0) pageType = behaviorState.selectedRoute;
        if ((mask & 2) != 0) completed = behaviorState.completedCapabilities;
        if ((mask & 4) != 0) map = behaviorState.failedCapabilities;
        behaviorState.getClass();
        completed.getClass();
        map.getClass();
        return new BehaviorState(
                pageType,
                completed,
                map);
    }

    public final BehaviorState withFailure(CapabilityId capabilityId, CapabilityFailure capabilityFailure) {
        java.util.Map failedCapabilities = this.failedCapabilities;
        failedCapabilities.getClass();
        java.util.Map singletonMap;
        // An empty map is replaced by a one-entry singleton map instead of being copied. Otherwise
        // the entries are copied into an insertion-ordered LinkedHashMap, and put replaces any
        // earlier failure recorded for the same id.
        if (failedCapabilities.isEmpty()) {
            singletonMap = Collections.singletonMap(capabilityId, capabilityFailure);
            singletonMap.getClass();
        } else {
            singletonMap = new LinkedHashMap(failedCapabilities);
            singletonMap.put(capabilityId, capabilityFailure);
        }
        // Mask 3 keeps this state's route and completed set and takes only the new failure map, so
        // the two null arguments are ignored.
        return copy(this, null, null, singletonMap, 3);
    }

    public final BehaviorState withCompleted(CapabilityId capabilityId) {
        capabilityId.getClass();
        // The id is added to the completed set here, and the failure map is then copied without
        // this id, so the id ends up only on the completed side.
        LinkedHashSet plusElement = AccessibilityHelper.withElement(this.completedCapabilities, capabilityId);
        java.util.Map failedCapabilities = this.failedCapabilities;
        failedCapabilities.getClass();
        java.util.LinkedHashMap linkedHashMap =
                new LinkedHashMap(failedCapabilities);
        linkedHashMap.remove(capabilityId);
        int size = linkedHashMap.size();
        java.util.Map resultMap = linkedHashMap;
        // The copy is stored in its smallest form. No entries gives EmptyMaps.EMPTY, one entry
        // gives a singleton map, and more keep the LinkedHashMap. Example: failures {A, B} and
        // completing A leave the singleton {B}.
        if (size != 0) {
            if (size == 1) {
                java.util.Map.Entry entry =
                        (java.util.Map.Entry)
                                linkedHashMap.entrySet().iterator().next();
                Object key = entry.getKey();
                Object value = entry.getValue();
                java.util.Map singletonMap =
                        Collections.singletonMap(key, value);
                singletonMap.getClass();
                resultMap = singletonMap;
            }
        } else {
            resultMap = EmptyMaps.EMPTY;
        }
        // Mask 1 keeps only the route; the completed set and the failure map both come from the
        // arguments.
        return copy(this, null, plusElement, resultMap, 1);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BehaviorState)) return false;
        BehaviorState behaviorState = (BehaviorState) obj;
        return this.selectedRoute
                        == behaviorState.selectedRoute
                && CornerTreatmentFactory.valuesEqual(
                        this.completedCapabilities,
                        behaviorState.completedCapabilities)
                && CornerTreatmentFactory.valuesEqual(
                        this.failedCapabilities,
                        behaviorState.failedCapabilities);
    }

    public final int hashCode() {
        PageType pageType = this.selectedRoute;
        // Computes 31 * (31 * routeHash + completedHash) + failedHash, with a null route
        // contributing 0.
        return this.failedCapabilities.hashCode()
                + ((this.completedCapabilities.hashCode()
                                + ((pageType == null ? 0 : pageType.hashCode()) * 31))
                        * 31);
    }

    public final String toString() {
        return "WeChatBehaviorTreeState(selectedRoute="
                + this.selectedRoute
                + ", completedCapabilities="
                + this.completedCapabilities
                + ", failedCapabilities="
                + this.failedCapabilities
                + ")";
    }
}
