package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each method casts backing and extra to the role it expects. Calling a method meant for another
 * role throws ClassCastException.
 */
public final class ViewFlagStore {
    // Both fields change type with the method in use: LayoutHelper, FlagMap or int[]; BoundsCheck, ArrayList or ReferenceList.
    public Object backing;
    public Object extra;

    public ViewFlagStore(LayoutHelper layoutHelper) {
        this.backing = layoutHelper;
        BoundsCheck boundsCheck = new BoundsCheck();
        boundsCheck.flags = 0;
        this.extra = boundsCheck;
    }

    /**
     * Takes an entry from the pool on first use, then sets bit 8 (post) while keeping the other
     * bits.
     */
    public void addPostLayout(Holder holder, ItemInfo itemInfo) {
        FlagEntry flagEntry = (FlagEntry) ((FlagMap) this.backing).get(holder);
        if (flagEntry == null) {
            flagEntry = FlagEntry.obtain();
            ((FlagMap) this.backing).put(holder, flagEntry);
        }
        flagEntry.postInfo = itemInfo;
        flagEntry.flags |= 8;
    }

    public void clear() {
        int[] iArr = (int[]) this.backing;
        if (iArr != null) {
            // -1 marks an empty slot.
            Arrays.fill(iArr, -1);
        }
        this.extra = null;
    }

    public void ensureSize(int needed) {
        int[] iArr = (int[]) this.backing;
        if (iArr == null) {
            // The first allocation has at least 11 slots: needed 3 gives 11, needed 20 gives 21.
            int[] iArr2 = new int[Math.max(needed, 10) + 1];
            this.backing = iArr2;
            Arrays.fill(iArr2, -1);
        } else if (needed >= iArr.length) {
            int length = iArr.length;
            // Doubles until the length exceeds needed: length 11 with needed 30 becomes 22, then
            // 44. The new tail is filled with -1.
            while (length <= needed) {
                length *= 2;
            }
            int[] iArr3 = new int[length];
            this.backing = iArr3;
            System.arraycopy(iArr, 0, iArr3, 0, iArr.length);
            Arrays.fill((int[]) this.backing, iArr.length, iArr3.length, -1);
        }
    }

    /**
     * Scans from fromIndex toward toIndex, excluding toIndex, in either direction. It returns the
     * first child matching the preferred flags, otherwise the last child matching the acceptable
     * flags, otherwise null. A zero flag set skips its test, and equal indices return null.
     */
    public View find(int fromIndex, int toIndex, int preferredBoundsFlags, int acceptableBoundsFlags) {
        BoundsCheck boundsCheck = (BoundsCheck) this.extra;
        LayoutHelper layoutHelper = (LayoutHelper) this.backing;
        int parentStart = layoutHelper.getParentStart();
        int parentEnd = layoutHelper.getParentEnd();
        int step = toIndex > fromIndex ? 1 : -1;
        View view = null;
        for (int index = fromIndex; index != toIndex; index += step) {
            View child;
            switch (layoutHelper.type) {
                case 0:
                    child = layoutHelper.layoutManager.getChildAt(index);
                    break;
                default:
                    child = layoutHelper.layoutManager.getChildAt(index);
                    break;
            }
            int childStart = layoutHelper.getChildStart(child);
            int childEnd = layoutHelper.getChildEnd(child);
            boundsCheck.parentStart = parentStart;
            boundsCheck.parentEnd = parentEnd;
            boundsCheck.childStart = childStart;
            boundsCheck.childEnd = childEnd;
            if (preferredBoundsFlags != 0) {
                boundsCheck.flags = preferredBoundsFlags;
                if (boundsCheck.test()) {
                    return child;
                }
            }
            if (acceptableBoundsFlags != 0) {
                boundsCheck.flags = acceptableBoundsFlags;
                if (boundsCheck.test()) {
                    view = child;
                }
            }
        }
        return view;
    }

    public boolean matches(View view) {
        BoundsCheck boundsCheck = (BoundsCheck) this.extra;
        LayoutHelper layoutHelper = (LayoutHelper) this.backing;
        int parentStart = layoutHelper.getParentStart();
        int parentEnd = layoutHelper.getParentEnd();
        int childStart = layoutHelper.getChildStart(view);
        int childEnd = layoutHelper.getChildEnd(view);
        boundsCheck.parentStart = parentStart;
        boundsCheck.parentEnd = parentEnd;
        boundsCheck.childStart = childStart;
        boundsCheck.childEnd = childEnd;
        boundsCheck.flags = 24579;
        return boundsCheck.test();
    }

    /**
     * No-op when the array is unset or startIndex is past its end.
     */
    public void insertAt(int startIndex, int count) {
        int[] iArr = (int[]) this.backing;
        if (iArr == null || startIndex >= iArr.length) {
            return;
        }
        int end = startIndex + count;
        ensureSize(end);
        int[] iArr2 = (int[]) this.backing;
        // Shifts slots right by count within the current length, so values pushed past the end are
        // lost. Example: insertAt(2, 3) moves slot 2 to slot 5 and fills slots 2 to 4 with -1.
        System.arraycopy(iArr2, startIndex, iArr2, end, (iArr2.length - startIndex) - count);
        Arrays.fill((int[]) this.backing, startIndex, end, -1);
        List list = (ArrayList) this.extra;
        if (list != null) {
            // Records at or after startIndex move up by count.
            for (int index = list.size() - 1; index >= 0; index--) {
                PositionRecord positionRecord = (PositionRecord) ((ArrayList) this.extra).get(index);
                int position = positionRecord.position;
                if (position >= startIndex) {
                    positionRecord.position = position + count;
                }
            }
        }
    }

    /**
     * No-op when the array is unset or startIndex is past its end.
     */
    public void removeAt(int startIndex, int count) {
        int[] iArr = (int[]) this.backing;
        if (iArr == null || startIndex >= iArr.length) {
            return;
        }
        int end = startIndex + count;
        ensureSize(end);
        int[] iArr2 = (int[]) this.backing;
        // Slots from startIndex + count move down by count, and the freed tail is refilled with
        // -1.
        System.arraycopy(iArr2, end, iArr2, startIndex, (iArr2.length - startIndex) - count);
        int[] iArr3 = (int[]) this.backing;
        Arrays.fill(iArr3, iArr3.length - count, iArr3.length, -1);
        List list = (ArrayList) this.extra;
        if (list != null) {
            // Walks backwards so removing by index does not skip a record. Example: removeAt(2, 3)
            // deletes records at 2 to 4, and a record at 7 becomes 4.
            for (int index = list.size() - 1; index >= 0; index--) {
                PositionRecord positionRecord = (PositionRecord) ((ArrayList) this.extra).get(index);
                int position = positionRecord.position;
                if (position >= startIndex) {
                    if (position < end) {
                        ((ArrayList) this.extra).remove(index);
                    } else {
                        positionRecord.position = position - count;
                    }
                }
            }
        }
    }

    /**
     * Clears the flag bit and returns the pre info for 4 or the post info for 8. Returns null when
     * the holder or the bit is absent.
     */
    public ItemInfo take(Holder holder, int flag) {
        int index = ((FlagMap) this.backing).indexOfKey(holder);
        if (index < 0) {
            return null;
        }
        FlagEntry flagEntry = (FlagEntry) ((FlagMap) this.backing).valueAt(index);
        if (flagEntry == null || (flagEntry.flags & flag) == 0) {
            return null;
        }
        int flags = flagEntry.flags;
        int remainingFlags = (~flag) & flags;
        flagEntry.flags = remainingFlags;
        ItemInfo itemInfo;
        if (flag == 4) {
            itemInfo = flagEntry.preInfo;
        } else {
            if (flag != 8) {
                Failures.fail("Must provide flag PRE or POST");
                return null;
            }
            itemInfo = flagEntry.postInfo;
        }
        // Once neither 4 nor 8 remains (mask 12), the entry is wiped, pooled and removed from the
        // map.
        if ((remainingFlags & 12) == 0) {
            flagEntry.flags = 0;
            flagEntry.preInfo = null;
            flagEntry.postInfo = null;
            FlagEntry.POOL.release(flagEntry);
            ((FlagMap) this.backing).removeAt(index);
        }
        return itemInfo;
    }

    public void clearPreLayout(Holder holder) {
        FlagEntry flagEntry = (FlagEntry) ((FlagMap) this.backing).get(holder);
        if (flagEntry == null) {
            return;
        }
        // -2 clears only bit 1.
        flagEntry.flags &= -2;
    }

    /**
     * Marks the matching value, searching from the end, as DELETED and sets garbage instead of
     * shifting the array. A slot that is already deleted is left as it is.
     */
    public void remove(Holder holder) {
        ReferenceList referenceList = (ReferenceList) this.extra;
        for (int index = referenceList.size() - 1; index >= 0; index--) {
            if (holder == referenceList.valueAt(index)) {
                Object[] objArr = referenceList.values;
                Object current = objArr[index];
                Object deleted = CornerTreatmentFactory.DELETED;
                if (current != deleted) {
                    objArr[index] = deleted;
                    referenceList.garbage = true;
                }
                break;
            }
        }
        FlagEntry flagEntry = (FlagEntry) ((FlagMap) this.backing).remove(holder);
        if (flagEntry != null) {
            // Fields are cleared before release so a pooled entry keeps no holder data.
            flagEntry.flags = 0;
            flagEntry.preInfo = null;
            flagEntry.postInfo = null;
            FlagEntry.POOL.release(flagEntry);
        }
    }

    public ViewFlagStore() {
    }
}
