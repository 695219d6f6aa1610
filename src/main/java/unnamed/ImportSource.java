package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The entries LauncherTask (kind 10) imports as phone contacts: a list whose elements are
 * ContactEntry values (name, phone), each turned into a new contact.
 */
public final class ImportSource extends ArrayList<Object> {
    public ImportSource() {
    }

    public ImportSource(Collection<?> entries) {
        super(entries);
    }
}
