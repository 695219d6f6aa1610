package unnamed

/*
 * Other names the Kotlin files give to the diagnostics types. The logger is one object
 * (DiagnosticLogger, whose single instance is a permission manager); a usage event is a
 * LobsterUsageEvent and its details a DiagnosticRecord.
 */

typealias DiagnosticLog = DiagnosticLogger
typealias AndroidDiagnosticLogger = DiagnosticLogger

typealias UsageEvent = LobsterUsageEvent
typealias Entry = LobsterUsageEvent
typealias UsageEventType = LobsterEventType

typealias DiagnosticDetails = DiagnosticRecord
typealias EntryDetails = DiagnosticRecord
typealias DiagnosticLevel = DiagnosticSeverity

/** A record's message, code and steps under the names AppUtils.withDetailsId reads. */
val DiagnosticRecord.name get() = message
val DiagnosticRecord.label get() = code
val DiagnosticRecord.extra get() = steps

/**
 * Builds a usage event with the names the weather report uses: type is the scene, status the
 * one-line summary, message the log line, error the details and groupType the event type.
 * type is a CharSequence only so that this signature differs from LobsterUsageEvent's
 * constructor, which the alias UsageEvent names too.
 */
fun UsageEvent(
    type: CharSequence,
    severity: DiagnosticSeverity,
    status: String,
    message: String,
    error: DiagnosticRecord,
    category: EventCategory,
    groupType: LobsterEventType,
    action: String,
): LobsterUsageEvent = LobsterUsageEvent(type.toString(), severity, status, message, error, category, groupType, action)
