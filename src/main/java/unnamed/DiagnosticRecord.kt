package unnamed

/**
 * The details carried by a usage event (LobsterUsageEvent.details). Every field is optional; a
 * record made with no arguments is the "nothing to add" record of plain operation events.
 *
 * Kotlin callers name the fields they set; Java callers go through the eleven-argument
 * constructor, whose last argument is the default mask of the ten fields.
 */
data class DiagnosticRecord(
    /** Request or session id shared by the events of one attempt (AppUtils.withDetailsId). */
    @JvmField val id: String? = null,
    /** Machine-readable error code, e.g. "DEFAULT_LAUNCHER_NOT_SET"; null on success. */
    @JvmField val message: String? = null,
    /** Code of the operation or step that failed, e.g. "fetch_weather". */
    @JvmField val code: String? = null,
    /** What the record is about beyond the event, e.g. the feedback type id. */
    @JvmField val description: String? = null,
    /** Text entered by the user (feedback message), already trimmed and formatted. */
    @JvmField val source: String? = null,
    /** Context the user added to the text above. */
    @JvmField val link: String? = null,
    /** When the recorded thing happened, as an ISO-8601 UTC string. */
    @JvmField val timestamp: String? = null,
    /** Free labels used to group records. */
    @JvmField val tags: List<String> = emptyList(),
    /** Steps of the attempt, in the order they ran. */
    @JvmField val steps: List<EventStep> = emptyList(),
    /** Further detail lines, such as stack frames, metrics or an automation's detail text. */
    @JvmField val items: List<String> = emptyList(),
) {
    /**
     * Kotlin's default-argument convention: bit i of defaultsMask set means field i takes its
     * default and the argument in that place is ignored, so 1023 gives the empty record.
     */
    constructor(
        id: String?,
        message: String?,
        code: String?,
        description: String?,
        source: String?,
        link: String?,
        timestamp: String?,
        tags: List<String>?,
        steps: List<EventStep>?,
        items: List<String>?,
        defaultsMask: Int,
    ) : this(
        if (defaultsMask and 1 != 0) null else id,
        if (defaultsMask and 2 != 0) null else message,
        if (defaultsMask and 4 != 0) null else code,
        if (defaultsMask and 8 != 0) null else description,
        if (defaultsMask and 16 != 0) null else source,
        if (defaultsMask and 32 != 0) null else link,
        if (defaultsMask and 64 != 0) null else timestamp,
        if (defaultsMask and 128 != 0 || tags == null) emptyList() else tags,
        if (defaultsMask and 256 != 0 || steps == null) emptyList() else steps,
        if (defaultsMask and 512 != 0 || items == null) emptyList() else items,
    )
}

/**
 * One step of a diagnosed attempt, e.g. the weather request. durationMs is the step's own
 * duration and timestamp when it ended (ISO-8601 UTC).
 */
data class EventStep(
    @JvmField val name: String,
    @JvmField val label: String,
    @JvmField val phase: String,
    @JvmField val status: EventStatus,
    @JvmField val durationMs: Long,
    @JvmField val timestamp: String,
)
