// Stand-in for kotlin.text.StringsKt's facade chain: the link between SafeNumberParser
// (StringNumberConversions) and NumberParser (StringNumberConversionsJVM), as in
// StringsKt__StringNumberConversionsKt extends StringsKt__StringNumberConversionsJVMKt.
package unnamed;

public abstract class kj0 extends NumberParser {
}
