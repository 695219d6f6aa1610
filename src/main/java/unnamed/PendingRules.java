package unnamed;

import java.util.List;

/**
 * A learned profile: the taught rules (ContactEntry, one per step) of one fingerprint, with a
 * confidence weight (0-100), its quality and when it was made. The settings pages read the same
 * values as fingerprint, entries and count.
 */
public final class PendingRules {
    public final RuleKey key;
    public final RuleKey fingerprint;
    public final List rules;
    public final List entries;
    public final int weight;
    public final int count;
    public final ProfileQuality quality;
    public final long updatedAt;

    public PendingRules(RuleKey key, List rules, int weight, ProfileQuality quality, long updatedAt) {
        this.key = key;
        this.fingerprint = key;
        this.rules = rules;
        this.entries = rules;
        this.weight = weight;
        this.count = weight;
        this.quality = quality;
        this.updatedAt = updatedAt;
    }

    /** A copy with the given values; a set mask bit keeps p's value instead (4 rules, 8 weight, 16 quality, 32 time). */
    public static PendingRules copy(PendingRules p, List rules, int weight, ProfileQuality quality, long updatedAt, int mask) {
        return new PendingRules(p.key, (mask & 4) != 0 ? p.rules : rules, (mask & 8) != 0 ? p.weight : weight,
                (mask & 16) != 0 ? p.quality : quality, (mask & 32) != 0 ? p.updatedAt : updatedAt);
    }
}
