// Stand-in for kotlin.jvm.functions.Function1: the lambdas of the app-order rebuild, one class for
// several bodies chosen by kind. Kind 4 maps a stored order entry to its package name (the entry's
// text, trimmed); kind 5 keeps only non-empty names. Any other kind is the identity.
package unnamed;

public final class MappingFunction implements Transformer {
    public final int kind;

    public MappingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply2(Object value) {
        switch (this.kind) {
            case 4:
                return value == null ? "" : StringExt.trim(value.toString()).toString();
            case 5:
                return Boolean.valueOf(value != null && value.toString().length() > 0);
            default:
                return value;
        }
    }
}
