package unnamed;

import com.google.android.accessibility.selecttospeak.SelectToSpeakService;

/**
 * Holds the running accessibility service; callers read it as instance or as a.
 */
public final class ServiceHolder {
    public volatile SelectToSpeakService instance;
    public volatile SelectToSpeakService a;

    public final void set(SelectToSpeakService service) {
        instance = service;
        a = service;
    }
}
