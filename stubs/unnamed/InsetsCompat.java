// Stand-in for androidx.core.view.WindowInsetsCompat as the API 28 implementation names it (the
// host of an implementation; wrap gives the compat insets of platform insets).
package unnamed;

public abstract class InsetsCompat extends WindowInsetsWrapper {
}
