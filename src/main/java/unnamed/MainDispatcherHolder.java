package unnamed;

public abstract class MainDispatcherHolder {

    public static final ScheduledTaskHandler dispatcher;

    static {
        // Reading the property forces SystemProps to initialise first.
        int propsValue = SystemProps.value;
        String str = null;
        try {
            str = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e) {}
        ScheduledTaskHandler handler;
        // Only a value parsing as true selects the main dispatcher. A missing, unreadable or other
        // value keeps the default executor.
        if (str != null ? !Boolean.parseBoolean(str) : true) {
            handler = DefaultDelayExecutor.INSTANCE;
        } else {
            CoroutineDispatcherBase defaultDispatcher = DispatcherRegistry.defaultDispatcher;
            MainDispatcher mainDispatcher = DispatcherHolder.mainDispatcher;
            handler = mainDispatcher;
            MainDispatcher immediate = mainDispatcher != null ? mainDispatcher.immediate : null;
            // A null main dispatcher also falls back to the default executor.
            if (handler == null) {
                handler = DefaultDelayExecutor.INSTANCE;
            }
        }
        dispatcher = handler;
    }
}
