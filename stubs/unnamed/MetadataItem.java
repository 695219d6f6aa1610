// Stand-in for androidx.emoji2.text.flatbuffer.MetadataItem: the table cursor placed on one
// emoji entry of the metadata list.
package unnamed;

public final class MetadataItem extends FlatBufferTable {
}
