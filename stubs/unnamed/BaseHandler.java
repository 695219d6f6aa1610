// Stand-in for protobuf-lite's GeneratedMessageLite.Builder: builds a message of the type of
// defaultInstance. create() is protobuf's buildPartial(): freezes and returns the built message.
package unnamed;

public class BaseHandler {
    public final EventSource defaultInstance;
    public EventSource instance;

    public BaseHandler(EventSource defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance.freshInstance();
    }

    public EventSource create() {
        instance.unknownFields.makeImmutable();
        return instance;
    }
}
