/*
 * Runs one of two storage path actions, chosen by kind. Kind 0 produces a path, rejects it unless
 * it is absolute, and returns whatever SharedFileLock.acquire gives for its string form. Any other
 * kind removes the cleanup path's string from StoragePathHolder.ACTIVE_PATHS while holding
 * StoragePathHolder.LOCK, and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class StoragePathSupplier extends LambdaBase implements Initializer {

    public final int kind;
    public final StoragePathHolder holder;

    public StoragePathSupplier(StoragePathHolder holder, int kind) {
        super(0);
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object initialize() {
        switch (kind) {
            case 0: {
                StoragePathHolder self = holder;
                PathProducer producer = self.pathProducer;
                OkioPath p = (OkioPath) producer.produce();
                // 只接受绝对路径
                if (PathUtils.rootIndex(p) == -1) {
                    throw new IllegalStateException(("OkioStorage requires absolute paths, but did not get an absolute path from producePath = " + producer + ", instead got " + p).toString());
                }
                return SharedFileLock.acquire(p.file.asString(), true);
            }
            default: {
                StoragePathHolder self = holder;
                SharedFileLock lock = StoragePathHolder.LOCK;
                synchronized (lock) {
                    StoragePathHolder.ACTIVE_PATHS.remove(((OkioPath) self.cleanupPathProvider.produce()).file.asString());
                }
                return Unit.INSTANCE;
            }
        }
    }
}
