// Stand-in for androidx.datastore.preferences.core.Preferences / MutablePreferences: a map from
// preference keys to values (Boolean, Integer, Long, Float, Double, String, Set<String>, byte[]).
// It stays mutable until frozen (flags.handled), which DataStore does before it stores a value;
// a frozen snapshot refuses changes.
//
// Keys: a key is its name (a String) or any object whose toString() is the name (as androidx's
// Preferences.Key). Entries are held by name, so asMap() is keyed by name.
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class PreferenceSnapshot {

    /** The frozen state (androidx's AtomicBoolean frozen): handled is set once the value is stored. */
    public static final class Flags {
        public final AtomicBoolean handled;

        Flags(boolean frozen) {
            this.handled = new AtomicBoolean(frozen);
        }
    }

    // name -> value
    public final Map<String, Object> preferencesMap;
    public final Flags flags;

    /** An empty snapshot; emptyPreferences() is PreferenceSnapshot(true). */
    public PreferenceSnapshot(boolean startFrozen) {
        this.preferencesMap = new LinkedHashMap<>();
        this.flags = new Flags(startFrozen);
    }

    protected PreferenceSnapshot(Map<?, ?> entries, boolean startFrozen) {
        this.preferencesMap = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : entries.entrySet()) {
            if (entry.getValue() != null) {
                preferencesMap.put(nameOf(entry.getKey()), copyValue(entry.getValue()));
            }
        }
        this.flags = new Flags(startFrozen);
    }

    public static String nameOf(Object key) {
        if (key == null) {
            throw new NullPointerException("preference key");
        }
        return key.toString();
    }

    // Sets and arrays are copied so a stored value cannot change behind the snapshot.
    static Object copyValue(Object value) {
        if (value instanceof Set) {
            return Collections.unmodifiableSet(new LinkedHashSet<>((Set<?>) value));
        }
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        return value;
    }

    public final void checkNotFrozen() {
        if (flags.handled.get()) {
            throw new IllegalStateException("these preferences were handed to the store and are read-only now");
        }
    }

    /** Makes this snapshot read-only. */
    public final void freeze() {
        flags.handled.set(true);
    }

    /** The value stored under key, or null. */
    public final Object get(Object key) {
        Object value = preferencesMap.get(nameOf(key));
        return value instanceof byte[] ? ((byte[]) value).clone() : value;
    }

    /** Stores value under key; a null value removes the key. */
    public final void set(Object key, Object value) {
        checkNotFrozen();
        if (value == null) {
            preferencesMap.remove(nameOf(key));
        } else {
            preferencesMap.put(nameOf(key), copyValue(value));
        }
    }

    /** All entries, keyed by name; a read-only copy. */
    public final Map<Object, Object> asMap() {
        return Collections.unmodifiableMap(new LinkedHashMap<Object, Object>(preferencesMap));
    }

    /** A mutable copy. */
    public final PreferenceMap toMutablePreferences() {
        return new PreferenceMap(preferencesMap, false);
    }

    /** A frozen copy. */
    public final PreferenceMap toPreferences() {
        return new PreferenceMap(preferencesMap, true);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PreferenceSnapshot)) {
            return false;
        }
        Map<String, Object> otherMap = ((PreferenceSnapshot) other).preferencesMap;
        if (otherMap.size() != preferencesMap.size()) {
            return false;
        }
        for (Map.Entry<String, Object> entry : preferencesMap.entrySet()) {
            Object mine = entry.getValue();
            Object theirs = otherMap.get(entry.getKey());
            if (mine instanceof byte[] && theirs instanceof byte[]) {
                if (!Arrays.equals((byte[]) mine, (byte[]) theirs)) {
                    return false;
                }
            } else if (theirs == null || !mine.equals(theirs)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (Map.Entry<String, Object> entry : preferencesMap.entrySet()) {
            Object value = entry.getValue();
            int valueHash = value instanceof byte[] ? Arrays.hashCode((byte[]) value) : value.hashCode();
            hash += entry.getKey().hashCode() ^ valueHash;
        }
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{\n");
        for (Map.Entry<String, Object> entry : preferencesMap.entrySet()) {
            Object value = entry.getValue();
            sb.append("  ").append(entry.getKey()).append(" = ")
                    .append(value instanceof byte[] ? Arrays.toString((byte[]) value) : value).append('\n');
        }
        return sb.append('}').toString();
    }
}
