package unnamed;

/** Builds the vendor settings targets of AppUtils.openAutoStartSettings. */
public final class InterceptorKey {
    /** ContinuationInterceptor.Key: the dispatcher's key in a coroutine context (AppUtils.runWithContext). */
    public static final kotlin.coroutines.ContinuationInterceptor.Key INSTANCE = kotlin.coroutines.ContinuationInterceptor.Key;
    private InterceptorKey() {
    }

    /** An explicit activity, no action, no extra. */
    public static OemSettingsTarget componentTarget(String packageName, String className) {
        return new OemSettingsTarget(4, packageName, className, null);
    }
}
