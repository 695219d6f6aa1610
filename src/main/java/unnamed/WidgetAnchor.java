package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * One side of a widget. Connecting registers this anchor in the target's dependents set, so links
 * can be followed in both directions.
 */
public final class WidgetAnchor {
    public final Widget owner;
    public final int type;
    public WidgetAnchor target;
    public HashSet<WidgetAnchor> dependents = null;
    public int margin = 0;
    /**
     * Integer.MIN_VALUE marks "no gone margin"; getMargin then uses margin even when the target is
     * hidden.
     */
    public int goneMargin = Integer.MIN_VALUE;
    public LayoutVariable solverVariable;
    public int finalValue;
    public boolean hasFinalValue;

    public WidgetAnchor(Widget owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    public final void findDependents(int group, Solver system, ArrayList list) {
        HashSet hashSet = this.dependents;
        if (hashSet != null) {
            Iterator it = hashSet.iterator();
            while (it.hasNext()) {
                AppUtils.findDependents(((WidgetAnchor) it.next()).owner, group, list, system);
            }
        }
    }

    /**
     * Returns 0 until setFinalValue runs; check hasFinalValue to tell a real 0 from unset.
     */
    public final int getFinalValue() {
        if (!this.hasFinalValue) {
            return 0;
        }
        return this.finalValue;
    }

    /**
     * An owner with visibility 8 contributes no margin at all.
     */
    public final int getMargin() {
        if (this.owner.visibility == 8) {
            return 0;
        }
        // goneMargin replaces margin only when it is set and the target's owner has visibility 8.
        int i = this.goneMargin;
        if (i != Integer.MIN_VALUE) {
            WidgetAnchor targetAnchor = this.target;
            if (targetAnchor != null && targetAnchor.owner.visibility == 8) {
                return i;
            }
        }
        return this.margin;
    }

    /**
     * True as soon as any dependent's opposite anchor is connected; false when there are no
     * dependents.
     */
    public final boolean hasConnectedOppositeDependent() {
        boolean connectedFound = false;
        HashSet hashSet = this.dependents;
        if (hashSet != null) {
            Iterator it = hashSet.iterator();
            while (true) {
                if (it.hasNext()) {
                    WidgetAnchor dependent = (WidgetAnchor) it.next();
                    Widget dependentOwner = dependent.owner;
                    // Opposite anchor on the dependent's owner; center, baseline and none
                    // anchors have none, and count as unconnected.
                    WidgetAnchor opposite;
                    // Ordinals 1 and 3 pair with right and left, 2 and 4 with bottom and top.
                    switch (IntSupport.ordinalOf(dependent.type)) {
                        case 0:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                            opposite = null;
                            break;
                        case 1:
                            opposite = dependentOwner.right;
                            break;
                        case 2:
                            opposite = dependentOwner.bottom;
                            break;
                        case 3:
                            opposite = dependentOwner.left;
                            break;
                        case 4:
                            opposite = dependentOwner.top;
                            break;
                        default:
                            throw new AssertionError(IntSupport.nameOf(dependent.type));
                    }
                    if (opposite != null && opposite.isConnected()) {
                        connectedFound = true;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (connectedFound) {
                return true;
            }
        }
        return false;
    }

    public final boolean isConnected() {
        return this.target != null;
    }

    /**
     * Unregisters from the target first, because target is cleared below.
     */
    public final void reset() {
        WidgetAnchor targetAnchor = this.target;
        if (targetAnchor != null) {
            HashSet hashSet = targetAnchor.dependents;
            if (hashSet != null) {
                hashSet.remove(this);
                // An emptied set becomes null, so a null dependents field means none.
                if (this.target.dependents.size() == 0) {
                    this.target.dependents = null;
                }
            }
        }
        // Anchors that depended on this one keep their own target field; only this side's set is
        // dropped.
        this.dependents = null;
        this.target = null;
        this.margin = 0;
        this.goneMargin = Integer.MIN_VALUE;
        this.hasFinalValue = false;
        this.finalValue = 0;
    }

    /**
     * Reuses the existing variable instead of allocating a new one on every reset.
     */
    public final void resetSolverVariable() {
        LayoutVariable variable = this.solverVariable;
        if (variable == null) {
            this.solverVariable = new LayoutVariable(1);
        } else {
            variable.reset();
        }
    }

    public final void setFinalValue(int value) {
        this.finalValue = value;
        this.hasFinalValue = true;
    }

    /**
     * A null anchor behaves exactly like reset().
     */
    public final void connect(WidgetAnchor anchor, int margin, int goneMargin) {
        if (anchor == null) {
            reset();
            return;
        }
        this.target = anchor;
        // The target's set is created on its first dependent.
        if (anchor.dependents == null) {
            anchor.dependents = new HashSet();
        }
        HashSet hashSet = this.target.dependents;
        if (hashSet != null) {
            hashSet.add(this);
        }
        this.margin = margin;
        this.goneMargin = goneMargin;
    }

    @Override
    public final String toString() {
        return this.owner.debugName + ":" + IntSupport.nameOf(this.type);
    }
}
