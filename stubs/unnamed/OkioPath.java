// Stand-in for okio.Path as produced for DataStore's file storage (StoragePathSupplier). Same
// class family as ZipPath: every path made by ZipPath/PathParser is an OkioPath.
package unnamed;

public final class OkioPath extends ZipPath {
    public OkioPath(ByteSequence file) {
        super(file);
    }
}
