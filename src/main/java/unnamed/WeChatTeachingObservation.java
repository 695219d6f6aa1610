/*
 * Immutable record of one observation in a teaching session: its kind, an optional window class
 * and selector, elapsed milliseconds and the source it came from. The four-argument constructor
 * sets the source to ACCESSIBILITY_EVENT. equals, hashCode and toString cover all five fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class WeChatTeachingObservation {
    public final long elapsedMs;
    public final ObservationKind kind;
    public final TeachingSelector selector;
    public final ObservationSource source;
    public final String windowClass;

    public WeChatTeachingObservation(ObservationKind observationKind, String windowClass, TeachingSelector teachingSelector, long elapsedMs, ObservationSource observationSource) {
        // kind and source must be non-null, while windowClass and selector may be null.
        observationKind.getClass();
        observationSource.getClass();
        this.kind = observationKind;
        this.windowClass = windowClass;
        this.selector = teachingSelector;
        this.elapsedMs = elapsedMs;
        this.source = observationSource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WeChatTeachingObservation)) {
            return false;
        }
        WeChatTeachingObservation weChatTeachingObservation = (WeChatTeachingObservation) obj;
        // elapsedMs compares by exact value, so two observations 1 ms apart are unequal.
        return this.kind == weChatTeachingObservation.kind && Intrinsics.areEqual(this.windowClass, weChatTeachingObservation.windowClass) && Intrinsics.areEqual(this.selector, weChatTeachingObservation.selector) && this.elapsedMs == weChatTeachingObservation.elapsedMs && this.source == weChatTeachingObservation.source;
    }

    @Override
    public final int hashCode() {
        int kindHash = this.kind.hashCode() * 31;
        String windowClass = this.windowClass;
        int windowClassHash = (kindHash + (windowClass == null ? 0 : windowClass.hashCode())) * 31;
        TeachingSelector teachingSelector = this.selector;
        // kind's hash times 31, plus the window class hash or 0, times 31, plus the selector hash
        // or 0, times 31, goes with elapsedMs to HashUtils.hashLong. source's hash is added last.
        return this.source.hashCode() + HashUtils.hashLong(this.elapsedMs, (windowClassHash + (teachingSelector != null ? teachingSelector.hashCode() : 0)) * 31, 31);
    }

    @Override
    public final String toString() {
        ObservationKind observationKind = this.kind;
        String windowClass = this.windowClass;
        TeachingSelector teachingSelector = this.selector;
        long elapsedMs = this.elapsedMs;
        ObservationSource observationSource = this.source;
        StringBuilder sb = new StringBuilder("WeChatTeachingObservation(kind=");
        sb.append(observationKind);
        sb.append(", windowClass=");
        sb.append(windowClass);
        sb.append(", selector=");
        sb.append(teachingSelector);
        sb.append(", elapsedMs=");
        sb.append(elapsedMs);
        sb.append(", source=");
        sb.append(observationSource);
        sb.append(")");
        return sb.toString();
    }

    public WeChatTeachingObservation(ObservationKind observationKind, String windowClass, TeachingSelector teachingSelector, long elapsedMs) {
        this(observationKind, windowClass, teachingSelector, elapsedMs, ObservationSource.ACCESSIBILITY_EVENT);
    }
}
