/*
 * Mutable holder for one session's progress, with structural equals, hashCode and toString over
 * every field. The constructor takes only the fingerprint and starts everything else at fixed
 * defaults, including a fresh random session id. Two sessions built from the same fingerprint are
 * therefore unequal unless sessionId is copied. Most fields are public and mutable and all feed
 * hashCode, so changing one while the object is a hash set element or map key breaks lookups.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

/**
 * In-memory state of one teaching session.
 */
public final class TeachingSession {
    public SettingsSection progress;
    public final RuleKey fingerprint;
    /**
     * Not final, so a caller can replace the random id; equality and hash then follow the new
     * value.
     */
    public String sessionId;
    public SessionPhase state;
    /**
     * Zero until a caller records a start time.
     */
    public long startedAt;
    public InitialState initialState;
    public String currentWindowClass;
    /**
     * Raw list, created empty; equality and hash depend on its current contents.
     */
    public final List observations;
    public final SettingsPageBinder visibleCaptureTracker;
    public boolean weChatEntered;
    /**
     * Nullable, as are initialState and currentWindowClass; hashCode and toString handle null for
     * it.
     */
    public DialerAction selectedCallLabel;
    /**
     * Starts at SwipeDirection.UNKNOWN rather than null, so hashCode can call hashCode on it
     * directly.
     */
    public SwipeDirection lastCallMode;
    public boolean videoCallConfirmed;
    public boolean uploadAnonymousData;
    public boolean captureReported;

    public TeachingSession(RuleKey fingerprint) {
        ArrayList arrayList = new ArrayList();
        SettingsPageBinder tracker = new SettingsPageBinder();
        // The tracker's state map is a LinkedHashMap, so iteration follows insertion order.
        tracker.state = new LinkedHashMap();
        String uuid = UUID.randomUUID().toString();
        uuid.getClass();
        this.fingerprint = fingerprint;
        this.sessionId = uuid;
        this.state = SessionPhase.PREPARED;
        this.startedAt = 0L;
        this.initialState = null;
        this.currentWindowClass = null;
        this.observations = arrayList;
        this.visibleCaptureTracker = tracker;
        this.progress = SettingsSection.WECHAT_OPENED;
        this.weChatEntered = false;
        this.selectedCallLabel = null;
        this.lastCallMode = SwipeDirection.UNKNOWN;
        this.videoCallConfirmed = false;
        // The only flag that starts true; the other booleans start false.
        this.uploadAnonymousData = true;
        this.captureReported = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TeachingSession)) {
            return false;
        }
        TeachingSession teachingSession = (TeachingSession) obj;
        // Objects are compared through areEqual, and enums and primitives through ==, in the same
        // field order as hashCode and toString.
        return CornerTreatmentFactory.areEqual(this.fingerprint, teachingSession.fingerprint)
                && CornerTreatmentFactory.areEqual(this.sessionId, teachingSession.sessionId)
                && this.state == teachingSession.state
                && this.startedAt == teachingSession.startedAt
                && CornerTreatmentFactory.areEqual(this.initialState, teachingSession.initialState)
                && CornerTreatmentFactory.areEqual(this.currentWindowClass, teachingSession.currentWindowClass)
                && CornerTreatmentFactory.areEqual(this.observations, teachingSession.observations)
                && CornerTreatmentFactory.areEqual(this.visibleCaptureTracker, teachingSession.visibleCaptureTracker)
                && this.progress == teachingSession.progress
                && this.weChatEntered == teachingSession.weChatEntered
                && this.selectedCallLabel == teachingSession.selectedCallLabel
                && this.lastCallMode == teachingSession.lastCallMode
                && this.videoCallConfirmed == teachingSession.videoCallConfirmed
                && this.uploadAnonymousData == teachingSession.uploadAnonymousData
                && this.captureReported == teachingSession.captureReported;
    }

    @Override
    public final int hashCode() {
        // Each step follows h = (h + fieldHash) * 31, with DefaultScale helpers taking the running
        // value for the string, long and boolean fields. fingerprint, state, observations,
        // tracker, progress and lastCallMode are hashed without null checks and must be non-null.
        int a0 = DefaultScale.hashString(this.sessionId, this.fingerprint.hashCode() * 31, 31);
        int c = DefaultScale.hashLong(this.startedAt, (this.state.hashCode() + a0) * 31, 31);
        InitialState initialState = this.initialState;
        // Example: a null initialState adds 0, so this step is just c * 31.
        int hashCode = (c + (initialState == null ? 0 : initialState.hashCode())) * 31;
        String currentWindowClass = this.currentWindowClass;
        int hashCode2 = (hashCode + (currentWindowClass == null ? 0 : currentWindowClass.hashCode())) * 31;
        int hashCode3 = (this.observations.hashCode() + hashCode2) * 31;
        int hashCode4 = (this.visibleCaptureTracker.hashCode() + hashCode3) * 31;
        int b = DefaultScale.hashBoolean((this.progress.hashCode() + hashCode4) * 31, 31, this.weChatEntered);
        DialerAction callRole = this.selectedCallLabel;
        int hashCode5 = (b + (callRole != null ? callRole.hashCode() : 0)) * 31;
        int b1 = DefaultScale.hashBoolean(DefaultScale.hashBoolean((this.lastCallMode.hashCode() + hashCode5) * 31, 31, this.videoCallConfirmed), 31, this.uploadAnonymousData);
        // The last field is added without a final multiply; Boolean.hashCode gives 1231 for true
        // and 1237 for false.
        return Boolean.hashCode(this.captureReported) + b1;
    }

    @Override
    public final String toString() {
        // Fields are appended in the equals order, not declaration order, so progress comes after
        // visibleCaptureTracker.
        String sessionId = this.sessionId;
        SessionPhase sessionPhase = this.state;
        long startedAt = this.startedAt;
        InitialState initialState = this.initialState;
        String currentWindowClass = this.currentWindowClass;
        SettingsSection progress = this.progress;
        boolean weChatEntered = this.weChatEntered;
        DialerAction callRole = this.selectedCallLabel;
        SwipeDirection swipeDirection = this.lastCallMode;
        boolean videoCallConfirmed = this.videoCallConfirmed;
        boolean uploadAnonymousData = this.uploadAnonymousData;
        boolean captureReported = this.captureReported;
        StringBuilder sb = new StringBuilder("TeachingSession(fingerprint=");
        sb.append(this.fingerprint);
        sb.append(", sessionId=");
        sb.append(sessionId);
        sb.append(", state=");
        sb.append(sessionPhase);
        sb.append(", startedAt=");
        sb.append(startedAt);
        sb.append(", initialState=");
        sb.append(initialState);
        sb.append(", currentWindowClass=");
        sb.append(currentWindowClass);
        sb.append(", observations=");
        sb.append(this.observations);
        sb.append(", visibleCaptureTracker=");
        sb.append(this.visibleCaptureTracker);
        sb.append(", progress=");
        sb.append(progress);
        sb.append(", weChatEntered=");
        sb.append(weChatEntered);
        sb.append(", selectedCallLabel=");
        sb.append(callRole);
        sb.append(", lastCallMode=");
        sb.append(swipeDirection);
        sb.append(", videoCallConfirmed=");
        sb.append(videoCallConfirmed);
        sb.append(", uploadAnonymousData=");
        sb.append(uploadAnonymousData);
        sb.append(", captureReported=");
        sb.append(captureReported);
        sb.append(")");
        return sb.toString();
    }
}
