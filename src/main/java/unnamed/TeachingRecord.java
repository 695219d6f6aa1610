package unnamed;

import java.util.Set;

/**
 * What a teaching session confirmed for a device fingerprint: whether the video call was
 * reached, and the actions learned, verified against the built-in labels, and added.
 */
public final class TeachingRecord {
    public final RuleKey fingerprint;
    /** The same fingerprint, as the settings pages name it. */
    public final RuleKey key;
    public final boolean videoConfirmed;
    public final Set learnedActions;
    public final Set verifiedActions;
    public final Set addedActions;
    public final long createdAt;

    public TeachingRecord(RuleKey fingerprint, boolean videoConfirmed, Set learnedActions, Set verifiedActions,
            Set addedActions, long createdAt) {
        this.fingerprint = fingerprint;
        this.key = fingerprint;
        this.videoConfirmed = videoConfirmed;
        this.learnedActions = learnedActions;
        this.verifiedActions = verifiedActions;
        this.addedActions = addedActions;
        this.createdAt = createdAt;
    }

    /** The record with other learned and added actions. */
    public static TeachingRecord copyWithActions(TeachingRecord record, Set learnedActions, Set addedActions) {
        return new TeachingRecord(record.fingerprint, record.videoConfirmed, learnedActions, record.verifiedActions,
                addedActions, record.createdAt);
    }
}
