package unnamed

/** An action run later (DelayedActionSuspendLambda runs it after its delay). */
typealias PendingAction = Runnable

/** The owner of a delayed action: holder is the PendingAction to run. */
class ActionOwner(@JvmField var holder: PendingAction? = null)
