package unnamed;

/** Whether a behaviour decision's capability can run now. */
public enum ExecutionStatus {
    READY
}
