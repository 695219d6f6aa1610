// Stand-in for the produceFile/producePath lambda of androidx.datastore (a () -> Path): gives the
// file a store lives in, as an OkioPath.
package unnamed;

public interface PathProducer {
    Object produce();
}
