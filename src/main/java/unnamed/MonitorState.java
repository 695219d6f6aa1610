package unnamed;

/** The fall detector's phase (FrameMetrics.mode): watching for an impact, or judging the posture after one. */
public enum MonitorState {
    Monitoring,
    ImpactDetected
}
