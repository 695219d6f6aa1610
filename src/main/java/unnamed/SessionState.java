package unnamed;

import java.util.ArrayList;
import java.util.Map;

/**
 * What a diagnostics snapshot (DiagnosticsSnapshot) keeps of a WeChat video session: its step and
 * contact, the times (epoch milliseconds), the attempts and durations per step, the steps taken so
 * far, and the last page, message and capability the automation saw. Names are the values' labels.
 */
public final class SessionState {
    public final String step;
    public final String contactName;
    public final long startedAt;
    public final long stepStartedAt;
    public final Map<?, ?> actionAttempts;
    public final ArrayList<?> stepHistory;
    public final Map<?, ?> stepDurations;
    public final String lastDetectedPage;
    public final long lastProgressAt;
    public final String lastAnnouncedMessage;
    public final String lastSemanticPage;
    public final String taskStep;
    public final String taskReason;
    public final String capabilityId;
    public final String capabilityFailure;

    public SessionState(String step, String contactName, long startedAt, long stepStartedAt, Map<?, ?> actionAttempts,
                        ArrayList<?> stepHistory, Map<?, ?> stepDurations, String lastDetectedPage, long lastProgressAt,
                        String lastAnnouncedMessage, String lastSemanticPage, String taskStep, String taskReason,
                        String capabilityId, String capabilityFailure) {
        this.step = step;
        this.contactName = contactName;
        this.startedAt = startedAt;
        this.stepStartedAt = stepStartedAt;
        this.actionAttempts = actionAttempts;
        this.stepHistory = stepHistory;
        this.stepDurations = stepDurations;
        this.lastDetectedPage = lastDetectedPage;
        this.lastProgressAt = lastProgressAt;
        this.lastAnnouncedMessage = lastAnnouncedMessage;
        this.lastSemanticPage = lastSemanticPage;
        this.taskStep = taskStep;
        this.taskReason = taskReason;
        this.capabilityId = capabilityId;
        this.capabilityFailure = capabilityFailure;
    }
}
