package unnamed;

import java.util.Objects;

/**
 * One row of the app manager (AppItem in Kotlin): an app's package, its label, and whether it is on
 * the home screen. Immutable; a toggle replaces the row with a copy (ActionDispatcher 0).
 */
public final class AppEntry {
    public final String packageName;
    public final String label;
    public final boolean checked;

    public AppEntry(String packageName, String label, boolean checked) {
        this.packageName = packageName;
        this.label = label;
        this.checked = checked;
    }

    /** The option id an entry picker keys on: the package name. */
    public final String getId() {
        return this.packageName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppEntry)) {
            return false;
        }
        AppEntry other = (AppEntry) obj;
        return this.checked == other.checked && this.packageName.equals(other.packageName) && Objects.equals(this.label, other.label);
    }

    @Override
    public int hashCode() {
        return (this.packageName.hashCode() * 31 + Objects.hashCode(this.label)) * 31 + Boolean.hashCode(this.checked);
    }

    @Override
    public String toString() {
        return "AppEntry(packageName=" + this.packageName + ", label=" + this.label + ", checked=" + this.checked + ")";
    }
}
