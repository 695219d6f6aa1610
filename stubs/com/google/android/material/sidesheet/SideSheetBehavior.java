// Stand-in for com.google.android.material.sidesheet.SideSheetBehavior (Material and
// CoordinatorLayout not served): the app makes none. DispatchRunnable 14 reads and clears r, the
// motion state (2 while the sheet settles, 0 when idle), at the end of a settle.
package com.google.android.material.sidesheet;

public class SideSheetBehavior {
    public int r;
}
