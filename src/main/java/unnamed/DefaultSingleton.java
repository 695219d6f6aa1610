package unnamed;

public final class DefaultSingleton extends BaseSingletonHolder {


    /**
     * One shared instance, created when the class is initialized.
     */
    public static final DefaultSingleton instance = new DefaultSingleton();
}
