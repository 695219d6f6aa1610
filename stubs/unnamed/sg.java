// Stand-in for two library classes that share this name:
//  - androidx.emoji2.text.MetadataRepo as FontCodepointTable reads it: a_2 is the emoji metadata
//    list (p30) whose entries the table wraps;
//  - androidx.datastore.core.SimpleActor as LauncherTask (kind 4) drives it: c is its message
//    channel (BufferedChannel), d the counter of messages not yet handled (a SingleTask holding an
//    AtomicInteger; the message that raises it from 0 starts the consumer), scope the scope the
//    consumer runs in.
package unnamed;

public final class sg {
    public final Object a_2;
    public final Object c;
    public final Object d;
    public final Object scope;

    /** The metadata repository over an emoji metadata list. */
    public sg(p30 metadataList) {
        this.a_2 = metadataList;
        this.c = null;
        this.d = null;
        this.scope = null;
    }
}
