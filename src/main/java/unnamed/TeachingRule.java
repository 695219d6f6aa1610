package unnamed;

import java.util.List;

public abstract class TeachingRule {

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract List getItems();

    /**
     * Returns the empty list unless a subclass overrides it.
     */
    public List getTags() {
        return kotlin.collections.CollectionsKt.emptyList();
    }

    public abstract WeatherNow getAction();
}
