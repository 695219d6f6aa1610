package unnamed;

import java.util.List;

public abstract class TeachingRule {

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract List getItems();

    /**
     * Returns jl.b unless a subclass overrides it.
     */
    public List getTags() {
        return jl.b;
    }

    public abstract WeatherNow getAction();
}
