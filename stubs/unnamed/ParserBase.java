// Stand-in for kotlin.text.StringsKt's facade chain below StringNumberConversionsJVM: the (empty)
// superclass of NumberParser.
package unnamed;

public abstract class ParserBase {
}
