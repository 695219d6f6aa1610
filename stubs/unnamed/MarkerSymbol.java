// Stand-in for kotlinx.coroutines.internal.Symbol used as a fill value (ArrayUtilsKt.fillRange):
// a named marker object compared by identity.
package unnamed;

public final class MarkerSymbol {
    public final String symbol;

    public MarkerSymbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public final String toString() {
        return "<" + this.symbol + ">";
    }
}
