// Stand-in for androidx.emoji2.text.MetadataRepo as FontCodepointTable reads it: metadataList is
// the emoji metadata list whose entries the table wraps.
package unnamed;

public final class MetadataRepo {
    public final MetadataList metadataList;

    /** The metadata repository over an emoji metadata list. */
    public MetadataRepo(MetadataList metadataList) {
        this.metadataList = metadataList;
    }
}
