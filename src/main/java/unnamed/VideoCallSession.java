/*
 * Holds the mutable state of one session for a contact, keyed by requestId. The state covers the
 * current step and when it began, attempt and recovery counters, timestamps, the last detected
 * page and capability outcome, and call-verification progress. The constructor starts every
 * session at WAITING_HOME with fresh maps, history and step list, and stamps lastProgressAt from
 * the clock. equals, hashCode and toString all walk the fields in declaration order. Any change to
 * a step, counter, timestamp or collection therefore changes both equality and the hash.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class VideoCallSession {
    public final String requestId;
    public final String contactName;
    /**
     * Starts at WAITING_HOME; hashCode calls step.hashCode() without a null check, so step must
     * never be set to null.
     */
    public VideoCallStep step;
    /**
     * Both start times come from the caller; unlike lastProgressAt, neither is read from the clock
     * here.
     */
    public long stepStartedAt;
    public final long startedAt;
    public boolean searchTextApplied;
    public boolean launcherPrepared;
    public String homeTabLabel;
    public int homeTabSelectedObservations;
    public int contactsScrollAttempts;
    public String resolvedContactTitle;
    public long moreButtonClickedAt;
    public int chatMenuSettleMisses;
    public boolean historyVideoFastPathPending;
    public boolean historyVideoFastPathAttempted;
    public String lastAnnouncedMessage;
    public AppScreen lastDetectedPage;
    public StateOverride stateOverride;
    /**
     * These collections are created by the constructor and owned by the session; equals compares
     * them through areEqual, and hashCode folds each one's hashCode, so adding an entry changes
     * the hash.
     */
    public final Map actionAttempts;
    public final StepHistory stepHistory;
    public final Map stepFailCount;
    public final Map stepDurations;
    public final List structuredSteps;
    public long searchInputSubmittedAt;
    public long missingRootSince;
    public int foregroundRecoveryAttempts;
    /**
     * Set from System.currentTimeMillis() at construction, so two sessions built from identical
     * arguments in different milliseconds are not equal.
     */
    public long lastProgressAt;
    public long dismissingUntil;
    public int dismissAttempts;
    public SemanticPageResult lastSemanticPage;
    /**
     * Must be non-null, because hashCode calls behaviorState.hashCode() directly.
     */
    public BehaviorState behaviorState;
    public CapabilityId lastCapabilityId;
    public String lastCapabilityReason;
    public CapabilityFailure lastCapabilityFailure;
    public String lastCapabilityLogKey;
    public int conversationPageRecoveries;
    /**
     * hashCode folds in only this object's code field, while equals compares the whole object
     * through areEqual.
     */
    public CallVerificationState callVerificationState;
    public int callVerificationPollCount;
    public String lastCallVerificationLogKey;
    /**
     * Boxed and null at start; hashCode counts null as 0, and equals compares the value through
     * areEqual.
     */
    public Integer callAudioModeBaseline;
    /**
     * Stores the caller's set instance as given, so later changes the caller makes to that set
     * show up in this session's equality, hash and string.
     */
    public final Set deviceTestPendingFailures;

    /**
     * Only the identity, the two start times, behaviorState and the pending-failure set come from
     * arguments. Every flag starts false, counters and timestamps start at 0, and optional
     * strings, pages and capability fields start null. callVerificationState is a fresh
     * CallVerificationState(0).
     */
    public VideoCallSession(String requestId, String contactName, long stepStartedAt, long startedAt, BehaviorState behaviorState, LinkedHashSet deviceTestPendingFailures) {
        LinkedHashMap actionAttempts = new LinkedHashMap<>();
        StepHistory stepHistory = new StepHistory();
        LinkedHashMap stepFailCount = new LinkedHashMap<>();
        LinkedHashMap stepDurations = new LinkedHashMap<>();
        ArrayList structuredSteps = new ArrayList<>();
        // Read once before the assignments; this makes the construction time part of the session's
        // state, and so part of equality and the hash.
        long currentTimeMillis = System.currentTimeMillis();
        CallVerificationState callVerificationState = new CallVerificationState(0);
        this.requestId = requestId;
        this.contactName = contactName;
        this.step = VideoCallStep.WAITING_HOME;
        this.stepStartedAt = stepStartedAt;
        this.startedAt = startedAt;
        this.searchTextApplied = false;
        this.launcherPrepared = false;
        this.homeTabLabel = null;
        this.homeTabSelectedObservations = 0;
        this.contactsScrollAttempts = 0;
        this.resolvedContactTitle = null;
        this.moreButtonClickedAt = 0L;
        this.chatMenuSettleMisses = 0;
        this.historyVideoFastPathPending = false;
        this.historyVideoFastPathAttempted = false;
        this.lastAnnouncedMessage = null;
        this.lastDetectedPage = null;
        this.stateOverride = null;
        this.actionAttempts = actionAttempts;
        this.stepHistory = stepHistory;
        this.stepFailCount = stepFailCount;
        this.stepDurations = stepDurations;
        this.structuredSteps = structuredSteps;
        this.searchInputSubmittedAt = 0L;
        this.missingRootSince = 0L;
        this.foregroundRecoveryAttempts = 0;
        this.lastProgressAt = currentTimeMillis;
        this.dismissingUntil = 0L;
        this.dismissAttempts = 0;
        this.lastSemanticPage = null;
        this.behaviorState = behaviorState;
        this.lastCapabilityId = null;
        this.lastCapabilityReason = null;
        this.lastCapabilityFailure = null;
        this.lastCapabilityLogKey = null;
        this.conversationPageRecoveries = 0;
        this.callVerificationState = callVerificationState;
        this.callVerificationPollCount = 0;
        this.lastCallVerificationLogKey = null;
        this.callAudioModeBaseline = null;
        this.deviceTestPendingFailures = deviceTestPendingFailures;
    }

    /**
     * Identity returns true at once; a null argument or one of another type fails the instanceof
     * test and returns false.
     */
    @Override
    public final boolean equals(Object other2) {
        if (this != other2) {
            if (other2 instanceof VideoCallSession) {
                VideoCallSession other = (VideoCallSession) other2;
                // Strings, collections and other objects go through areEqual. step,
                // lastDetectedPage, stateOverride, lastCapabilityId and lastCapabilityFailure are
                // compared by identity with ==, and primitives by value. Adding a field means
                // adding it here, in hashCode and in toString together, so the three stay
                // consistent.
                if (CornerTreatmentFactory.areEqual(requestId, other.requestId) && CornerTreatmentFactory.areEqual(contactName, other.contactName)
                        && step == other.step && stepStartedAt == other.stepStartedAt && startedAt == other.startedAt
                        && searchTextApplied == other.searchTextApplied && launcherPrepared == other.launcherPrepared
                        && CornerTreatmentFactory.areEqual(homeTabLabel, other.homeTabLabel)
                        && homeTabSelectedObservations == other.homeTabSelectedObservations
                        && contactsScrollAttempts == other.contactsScrollAttempts
                        && CornerTreatmentFactory.areEqual(resolvedContactTitle, other.resolvedContactTitle)
                        && moreButtonClickedAt == other.moreButtonClickedAt && chatMenuSettleMisses == other.chatMenuSettleMisses
                        && historyVideoFastPathPending == other.historyVideoFastPathPending
                        && historyVideoFastPathAttempted == other.historyVideoFastPathAttempted
                        && CornerTreatmentFactory.areEqual(lastAnnouncedMessage, other.lastAnnouncedMessage)
                        && lastDetectedPage == other.lastDetectedPage && stateOverride == other.stateOverride
                        && CornerTreatmentFactory.areEqual(actionAttempts, other.actionAttempts)
                        && CornerTreatmentFactory.areEqual(stepHistory, other.stepHistory)
                        && CornerTreatmentFactory.areEqual(stepFailCount, other.stepFailCount)
                        && CornerTreatmentFactory.areEqual(stepDurations, other.stepDurations)
                        && CornerTreatmentFactory.areEqual(structuredSteps, other.structuredSteps)
                        && searchInputSubmittedAt == other.searchInputSubmittedAt && missingRootSince == other.missingRootSince
                        && foregroundRecoveryAttempts == other.foregroundRecoveryAttempts && lastProgressAt == other.lastProgressAt
                        && dismissingUntil == other.dismissingUntil && dismissAttempts == other.dismissAttempts
                        && CornerTreatmentFactory.areEqual(lastSemanticPage, other.lastSemanticPage)
                        && CornerTreatmentFactory.areEqual(behaviorState, other.behaviorState)
                        && lastCapabilityId == other.lastCapabilityId
                        && CornerTreatmentFactory.areEqual(lastCapabilityReason, other.lastCapabilityReason)
                        && lastCapabilityFailure == other.lastCapabilityFailure
                        && CornerTreatmentFactory.areEqual(lastCapabilityLogKey, other.lastCapabilityLogKey)
                        && conversationPageRecoveries == other.conversationPageRecoveries
                        && CornerTreatmentFactory.areEqual(callVerificationState, other.callVerificationState)
                        && callVerificationPollCount == other.callVerificationPollCount
                        && CornerTreatmentFactory.areEqual(lastCallVerificationLogKey, other.lastCallVerificationLogKey)
                        && CornerTreatmentFactory.areEqual(callAudioModeBaseline, other.callAudioModeBaseline)
                        && CornerTreatmentFactory.areEqual(deviceTestPendingFailures, other.deviceTestPendingFailures)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31. Each step either adds a
        // field's hash to the running value and multiplies by 31, or hands the field, the running
        // value and 31 to a DefaultScale helper. requestId is dereferenced directly, so it must be
        // non-null.
        int result = this.requestId.hashCode() * 31;
        result = DefaultScale.hashString(this.contactName, result, 31);
        result = (this.step.hashCode() + result) * 31;
        result = DefaultScale.hashLong(this.stepStartedAt, result, 31);
        // Nested helpers apply from the inside out: startedAt first, then searchTextApplied, then
        // launcherPrepared. hashBoolean takes the running value before the multiplier and the
        // flag, while hashLong and hashInt take the field first.
        result = DefaultScale.hashBoolean(DefaultScale.hashBoolean(DefaultScale.hashLong(startedAt, result, 31), 31, searchTextApplied), 31, launcherPrepared);
        String homeTabLabel = this.homeTabLabel;
        // A nullable field contributes 0 when null; for example, a null homeTabLabel leaves the
        // running value simply multiplied by 31.
        result = (result + (homeTabLabel == null ? 0 : homeTabLabel.hashCode())) * 31;
        result = DefaultScale.hashInt(this.homeTabSelectedObservations, result, 31);
        result = DefaultScale.hashInt(contactsScrollAttempts, result, 31);
        String resolvedContactTitle = this.resolvedContactTitle;
        result = (result + (resolvedContactTitle == null ? 0 : resolvedContactTitle.hashCode())) * 31;
        result = DefaultScale.hashLong(moreButtonClickedAt, result, 31);
        // Same inside-out order: chatMenuSettleMisses, then historyVideoFastPathPending, then
        // historyVideoFastPathAttempted.
        result = DefaultScale.hashBoolean(DefaultScale.hashBoolean(DefaultScale.hashInt(chatMenuSettleMisses, result, 31), 31, historyVideoFastPathPending), 31, historyVideoFastPathAttempted);
        String lastAnnouncedMessage = this.lastAnnouncedMessage;
        result = (result + (lastAnnouncedMessage == null ? 0 : lastAnnouncedMessage.hashCode())) * 31;
        AppScreen lastDetectedPage = this.lastDetectedPage;
        result = (result + (lastDetectedPage == null ? 0 : lastDetectedPage.hashCode())) * 31;
        StateOverride stateOverride = this.stateOverride;
        result = (result + (stateOverride == null ? 0 : stateOverride.hashCode())) * 31;
        // LinkedHashMap and ArrayList hash by content, so recording an attempt or a step changes
        // the session hash. A session kept in a hash-based set or map must not be mutated while it
        // is stored there.
        result = (this.actionAttempts.hashCode() + result) * 31;
        result = (stepHistory.hashCode() + result) * 31;
        result = (stepFailCount.hashCode() + result) * 31;
        result = (stepDurations.hashCode() + result) * 31;
        result = (structuredSteps.hashCode() + result) * 31;
        result = DefaultScale.hashLong(searchInputSubmittedAt, result, 31);
        result = DefaultScale.hashLong(missingRootSince, result, 31);
        result = DefaultScale.hashInt(foregroundRecoveryAttempts, result, 31);
        result = DefaultScale.hashLong(lastProgressAt, result, 31);
        result = DefaultScale.hashLong(dismissingUntil, result, 31);
        result = DefaultScale.hashInt(dismissAttempts, result, 31);
        SemanticPageResult lastSemanticPage = this.lastSemanticPage;
        result = (result + (lastSemanticPage == null ? 0 : lastSemanticPage.hashCode())) * 31;
        result = (behaviorState.hashCode() + result) * 31;
        CapabilityId lastCapabilityId = this.lastCapabilityId;
        result = (result + (lastCapabilityId == null ? 0 : lastCapabilityId.hashCode())) * 31;
        String lastCapabilityReason = this.lastCapabilityReason;
        result = (result + (lastCapabilityReason == null ? 0 : lastCapabilityReason.hashCode())) * 31;
        CapabilityFailure lastCapabilityFailure = this.lastCapabilityFailure;
        result = (result + (lastCapabilityFailure == null ? 0 : lastCapabilityFailure.hashCode())) * 31;
        String lastCapabilityLogKey = this.lastCapabilityLogKey;
        result = (result + (lastCapabilityLogKey == null ? 0 : lastCapabilityLogKey.hashCode())) * 31;
        result = DefaultScale.hashInt(conversationPageRecoveries, result, 31);
        // Only the code of callVerificationState enters the hash, so two verification states with
        // the same code contribute equally.
        result = DefaultScale.hashInt(callVerificationState.code, result, 31);
        result = DefaultScale.hashInt(callVerificationPollCount, result, 31);
        String lastCallVerificationLogKey = this.lastCallVerificationLogKey;
        result = (result + (lastCallVerificationLogKey == null ? 0 : lastCallVerificationLogKey.hashCode())) * 31;
        Integer callAudioModeBaseline = this.callAudioModeBaseline;
        // 961 = 31 * 31: the always-null device test scenario also takes a slot
        result = (result + (callAudioModeBaseline != null ? callAudioModeBaseline.hashCode() : 0)) * 961;
        // The last field is added without a final multiply, which closes the fold.
        return deviceTestPendingFailures.hashCode() + result;
    }

    /**
     * Prints fields in declaration order as VideoCallSession(name=value, ...), with nulls printed
     * as null.
     */
    @Override
    public final String toString() {
        // The deviceTestScenario entry at the end is a fixed literal null rather than a field
        // read; it sits between callAudioModeBaseline and deviceTestPendingFailures.
        return DefaultScale.builderOf("VideoCallSession(requestId=", requestId, ", contactName=", contactName, ", step=").append(step)
                .append(", stepStartedAt=").append(stepStartedAt).append(", startedAt=").append(startedAt).append(", searchTextApplied=")
                .append(searchTextApplied).append(", launcherPrepared=").append(launcherPrepared).append(", homeTabLabel=").append(homeTabLabel)
                .append(", homeTabSelectedObservations=").append(homeTabSelectedObservations).append(", contactsScrollAttempts=").append(contactsScrollAttempts)
                .append(", resolvedContactTitle=").append(resolvedContactTitle).append(", moreButtonClickedAt=").append(moreButtonClickedAt)
                .append(", chatMenuSettleMisses=").append(chatMenuSettleMisses).append(", historyVideoFastPathPending=").append(historyVideoFastPathPending)
                .append(", historyVideoFastPathAttempted=").append(historyVideoFastPathAttempted).append(", lastAnnouncedMessage=").append(lastAnnouncedMessage)
                .append(", lastDetectedPage=").append(lastDetectedPage).append(", stateOverride=").append(stateOverride)
                .append(", actionAttempts=").append(actionAttempts).append(", stepHistory=").append(stepHistory)
                .append(", stepFailCount=").append(stepFailCount).append(", stepDurations=").append(stepDurations).append(", structuredSteps=")
                .append(structuredSteps).append(", searchInputSubmittedAt=").append(searchInputSubmittedAt).append(", missingRootSince=").append(missingRootSince)
                .append(", foregroundRecoveryAttempts=").append(foregroundRecoveryAttempts).append(", lastProgressAt=").append(lastProgressAt)
                .append(", dismissingUntil=").append(dismissingUntil).append(", dismissAttempts=").append(dismissAttempts)
                .append(", lastSemanticPage=").append(lastSemanticPage).append(", behaviorState=").append(behaviorState)
                .append(", lastCapabilityId=").append(lastCapabilityId).append(", lastCapabilityReason=").append(lastCapabilityReason)
                .append(", lastCapabilityFailure=").append(lastCapabilityFailure).append(", lastCapabilityLogKey=").append(lastCapabilityLogKey)
                .append(", conversationPageRecoveries=").append(conversationPageRecoveries).append(", callVerificationState=").append(callVerificationState)
                .append(", callVerificationPollCount=").append(callVerificationPollCount).append(", lastCallVerificationLogKey=").append(lastCallVerificationLogKey)
                .append(", callAudioModeBaseline=").append(callAudioModeBaseline)
                .append(", deviceTestScenario=null, deviceTestPendingFailures=").append(deviceTestPendingFailures).append(")").toString();
    }
}
