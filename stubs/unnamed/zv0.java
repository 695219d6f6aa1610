// Stand-in for androidx.core.view.WindowInsetsCompat as the API 34 implementation names it
//: the host of an implementation.
package unnamed;

public abstract class zv0 extends InsetsCompat {
}
