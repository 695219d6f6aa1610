/*
 * Immutable result of one decision step: the next BehaviorState, a CapabilityId, a reason, an
 * ExecutionStatus, an optional failure and a complete flag. The flags constructor overrides parts
 * of its arguments by bit and delegates to the full constructor, which requires the first four
 * values to be non-null. equals, hashCode and toString cover all six fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class WeChatBehaviorDecision {
    public final BehaviorState nextState;
    public final CapabilityId capability;
    public final boolean complete;
    public final CapabilityFailure failure;
    public final String reason;
    public final ExecutionStatus status;

    /**
     * With flags 0, every passed value is used and complete is true. Example: flags = 16 keeps the
     * passed status, sets failure to null and leaves complete true.
     */
    public WeChatBehaviorDecision(BehaviorState behaviorState, CapabilityId capabilityId, String reason, ExecutionStatus executionStatus, CapabilityFailure capabilityFailure, int flags) {
        // Bit 8 forces status READY, and bit 16 forces failure to null. complete is true only when
        // bit 32 is clear. Example: flags = 40 gives READY, the passed failure and complete false.
        this(behaviorState, capabilityId, reason, (flags & 8) != 0 ? ExecutionStatus.READY : executionStatus, (flags & 16) != 0 ? null : capabilityFailure, (flags & 32) == 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WeChatBehaviorDecision)) {
            return false;
        }
        WeChatBehaviorDecision weChatBehaviorDecision = (WeChatBehaviorDecision) obj;
        // capability, status and failure compare by identity, while nextState and reason go
        // through Intrinsics.areEqual.
        return Intrinsics.areEqual(this.nextState, weChatBehaviorDecision.nextState) && this.capability == weChatBehaviorDecision.capability && Intrinsics.areEqual(this.reason, weChatBehaviorDecision.reason) && this.status == weChatBehaviorDecision.status && this.failure == weChatBehaviorDecision.failure && this.complete == weChatBehaviorDecision.complete;
    }

    @Override
    public final int hashCode() {
        // nextState's hash times 31 plus capability's hash, times 31, goes with reason to
        // HashUtils.hashString. Then status, failure (0 when null) and complete are folded in with
        // multiplier 31.
        int hash = HashUtils.hashString(this.reason, (this.capability.hashCode() + (this.nextState.hashCode() * 31)) * 31, 31);
        int statusHash = (this.status.hashCode() + hash) * 31;
        CapabilityFailure capabilityFailure = this.failure;
        return Boolean.hashCode(this.complete) + ((statusHash + (capabilityFailure == null ? 0 : capabilityFailure.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        BehaviorState behaviorState = this.nextState;
        CapabilityId capabilityId = this.capability;
        String reason = this.reason;
        ExecutionStatus executionStatus = this.status;
        CapabilityFailure capabilityFailure = this.failure;
        boolean complete = this.complete;
        StringBuilder sb = new StringBuilder("WeChatBehaviorDecision(nextState=");
        sb.append(behaviorState);
        sb.append(", capabilityId=");
        sb.append(capabilityId);
        sb.append(", reason=");
        sb.append(reason);
        sb.append(", status=");
        sb.append(executionStatus);
        sb.append(", failure=");
        sb.append(capabilityFailure);
        sb.append(", complete=");
        sb.append(complete);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Throws on a null state, capability, reason or status; only failure may be null.
     */
    public WeChatBehaviorDecision(BehaviorState behaviorState, CapabilityId capabilityId, String reason, ExecutionStatus executionStatus, CapabilityFailure capabilityFailure, boolean complete) {
        behaviorState.getClass();
        capabilityId.getClass();
        reason.getClass();
        executionStatus.getClass();
        this.nextState = behaviorState;
        this.capability = capabilityId;
        this.reason = reason;
        this.status = executionStatus;
        this.failure = capabilityFailure;
        this.complete = complete;
    }
}
