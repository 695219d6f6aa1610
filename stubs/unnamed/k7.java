// Stand-in for kotlinx.coroutines.internal.Symbol (obfuscated name): a unique marker object; c is
// its name.
package unnamed;

public class k7 {
    public final String c;

    public k7(String symbol) {
        this.c = symbol;
    }

    @Override
    public String toString() {
        return "<" + c + ">";
    }
}
