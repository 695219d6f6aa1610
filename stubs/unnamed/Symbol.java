// Stand-in for kotlinx.coroutines.internal.Symbol: a unique marker object (the int is the
// constructor's flag word from the callers and carries no meaning).
package unnamed;

public final class Symbol extends k7 {
    public Symbol(int flags, String symbol) {
        super(symbol);
    }

    public Symbol(String symbol) {
        super(symbol);
    }
}
