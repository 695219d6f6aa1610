package unnamed;

import java.util.Set;

/** The steps a teaching must have learned to count as complete (the audio/video menu is optional). */
public final class TeachingRequirement {
    public final Set required;

    public TeachingRequirement(Set required) {
        this.required = required;
    }

    public int requiredCount() {
        return required.size();
    }
}
