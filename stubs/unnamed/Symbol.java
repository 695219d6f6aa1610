// Stand-in for kotlinx.coroutines.internal.Symbol: a unique marker object named symbol (the int is
// the constructor's flag word from the callers and carries no meaning).
package unnamed;

public final class Symbol {
    public final String symbol;

    public Symbol(int flags, String symbol) {
        this(symbol);
    }

    public Symbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
