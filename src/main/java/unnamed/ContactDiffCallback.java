package unnamed;

import java.util.Objects;

/**
 * List diffing of contacts: the same item by id, the same content by equality.
 */
public final class ContactDiffCallback {
    public final int kind;

    public ContactDiffCallback(int kind) {
        this.kind = kind;
    }

    public boolean areItemsTheSame(Object a, Object b) {
        return Objects.equals(((CallRequest) a).id, ((CallRequest) b).id);
    }

    public boolean areContentsTheSame(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
