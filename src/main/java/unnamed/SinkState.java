package unnamed;

/** Where the auto-answer of the current caller stands. */
public enum SinkState {
    Idle, Countdown, Answered, Declined
}
