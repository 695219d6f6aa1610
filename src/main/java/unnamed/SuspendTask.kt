/*
 * Runs seven coroutine bodies from one state-machine class: invoke asks createFrame for a fresh
 * task carrying the chosen case and captured values, then starts it through invokeSuspendRaw with
 * Unit. Before each suspending call a body saves the locals it needs into firstValue, secondValue
 * or holder and sets label, then returns COROUTINE_SUSPENDED. On resume, label picks the branch
 * that restores those locals and continues past the call. thirdValue and fourthValue are fixed at
 * construction and copied into every new frame. The bodies cover bitmap loading for two adapters,
 * a lifecycle-bound repeating block, an update check, saving an entry, and removing a registry
 * entry under a lock.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.dalneria.launcher.R
import com.dalneria.launcher.feature.settings.SettingsActivity

import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Bodies of several suspend lambdas kept in one class; [caseIndex] selects the body that runs.
 */
class SuspendTask : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the state machine. It is 0 before the first run and 1 or 2 after a
     * suspension, and each body sets it just before its suspending call. Any value a body does not
     * expect reaches the illegalState branch and returns null.
     */
    @JvmField
    var label: Int = 0

    /**
     * Values 0 to 5 select their own body. invokeSuspendRaw runs the last branch for any other
     * value, and createFrame rebuilds such a task with index 6.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Mutable slot whose meaning depends on the case. It holds the view holder in cases 1 and 4,
     * the lifecycle in case 2, a View in case 3 and a key string in case 5. Cases 0 and 6
     * overwrite it with saved state before suspending.
     */
    @JvmField
    var holder: Any? = null

    /**
     * Set once by every constructor. createFrame passes it, with fourthValue, into each new task,
     * so these two values reach every frame, while the other three slots may be reused for saved
     * state.
     */
    @JvmField
    val thirdValue: Any?

    @JvmField
    val fourthValue: Any?

    @JvmField
    var firstValue: Any? = null

    /**
     * Case 0 saves the current element here across a suspension and case 6 saves the key. Cases 1
     * and 4 read a URI string from it, and case 5 reads the entry being saved.
     */
    @JvmField
    var secondValue: Any? = null

    /**
     * Used by cases 1, 3, 4 and 5, which need all five captured values.
     */
    constructor(
        firstValue: Any?,
        secondValue: Any?,
        holder: Any?,
        thirdValue: Any?,
        fourthValue: Any?,
        completion: Continuation<Any?>?,
        caseIndex: Int,
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        this.firstValue = firstValue
        this.secondValue = secondValue
        this.holder = holder
        this.thirdValue = thirdValue
        this.fourthValue = fourthValue
    }

    /**
     * Used by cases 0 and 6. firstValue, secondValue and holder start as null, and createFrame
     * fills holder afterwards for case 0.
     */
    constructor(
        thirdValue: Any?,
        fourthValue: Any?,
        completion: Continuation<Any?>?,
        caseIndex: Int,
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        this.thirdValue = thirdValue
        this.fourthValue = fourthValue
    }

    /**
     * Fixes caseIndex to 2. The lifecycle goes into holder, and the scope and block go into the
     * two fixed slots.
     */
    constructor(
        lifecycle: LifecycleBase?,
        scope: CoroutineScope?,
        block: Function2<Any?, Any?, Any?>?,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        this.caseIndex = 2
        this.holder = lifecycle
        this.thirdValue = scope
        this.fourthValue = block
    }

    /**
     * This task's body as a suspend call with [value]. Its frame (SuspendCallContinuation, or
     * SuspendingExecute) re-enters here with the body's result once it ends (labelBits < 0).
     */
    suspend fun execute(value: Any?): Any? = kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { frame ->
        when {
            // A frame with a negative labelBits has already finished, so its stored result is
            // returned and any failure inside it is rethrown. Otherwise the body starts with a new
            // SuspendCallContinuation that wraps this task and the caller's frame.
            frame is SuspendCallContinuation && frame.labelBits < 0 -> frame.result.also { ResultUtils.throwOnFailure(it) }
            frame is SuspendingExecute && frame.labelBits < 0 -> frame.resultValue.also { ResultUtils.throwOnFailure(it) }
            else -> invoke(value, SuspendCallContinuation(this, frame))
        }
    }

    /**
     * This instance only acts as a template. Each call builds a new task, so this object's own
     * label and saved slots are never advanced by running the body.
     */
    override fun invoke(
        value: Any?,
        completion: Any?,
    ): Any? {
        val unit = Unit
        return when (caseIndex) {
            // Case 0 passes the value through unchecked. Every other case casts it to CoroutineScope? first.
            0 -> (createFrame(completion as Continuation<Any?>?, value) as SuspendTask).invokeSuspendRaw(unit)
            else -> (createFrame(completion as Continuation<Any?>?, value as CoroutineScope?) as SuspendTask).invokeSuspendRaw(unit)
        }
    }

    /**
     * Copies the captured values into a new task bound to completion and casts each slot to the
     * type its case reads. A slot holding the wrong type therefore fails with ClassCastException
     * here, before any body runs. Only case 0 keeps value; every other case drops it.
     */
    override fun createFrame(
        completion: Continuation<Any?>?,
        value: Any?,
    ): Continuation<Any?>? {
        val fourth = fourthValue
        val third = thirdValue
        return when (caseIndex) {
            0 -> {
                // The invoke argument goes into holder, and the body reads it as its starting
                // current value.
                val task = SuspendTask(third as List<*>?, fourth as ArrayList<*>?, completion, 0)
                task.holder = value
                task
            }
            1 ->
                SuspendTask(
                    firstValue as Context?,
                    secondValue as String?,
                    holder as SearchHolder?,
                    third as ContactAdapter?,
                    fourth as CallRequest?,
                    completion,
                    1,
                )
            // Goes through the lifecycle constructor, which supplies index 2 itself.
            2 ->
                SuspendTask(
                    holder as LifecycleBase?,
                    third as CoroutineScope?,
                    fourth as Function2<Any?, Any?, Any?>?,
                    completion,
                )
            3 ->
                SuspendTask(
                    firstValue as TextView?,
                    secondValue as TextView?,
                    holder as View?,
                    third as AppDialog?,
                    fourth as SettingsActivity?,
                    completion,
                    3,
                )
            4 ->
                SuspendTask(
                    firstValue as Context?,
                    secondValue as String?,
                    holder as VideoContactViewHolder?,
                    third as VideoContactAdapter?,
                    fourth as CallRequest?,
                    completion,
                    4,
                )
            5 ->
                SuspendTask(
                    firstValue as EntryEditor?,
                    secondValue as CallRequest?,
                    holder as String?,
                    third as String?,
                    fourth as String?,
                    completion,
                    5,
                )
            else ->
                SuspendTask(
                    third as String?,
                    fourth as RegistryEntry?,
                    completion,
                    6,
                )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspendRaw(result: Any?): Any? {
        val unit = Unit
        // The shared marker that suspending calls return when they will resume later. Each body
        // compares it by identity.
        val suspended = COROUTINE_SUSPENDED
        val fourth = fourthValue
        val third = thirdValue
        when (caseIndex) {
            // Walks the list from thirdValue, using the ArrayList from fourthValue as the output
            // list.
            0 -> {
                val state = this.label
                val added: MutableList<Any?>
                val iterator: Iterator<*>
                val current: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        iterator = this.firstValue as Iterator<*>
                        added = this.holder as MutableList<Any?>
                        ResultUtils.throwOnFailure(result)
                        current = result
                    } else {
                        current = this.secondValue
                        iterator = this.firstValue as Iterator<*>
                        added = this.holder as MutableList<Any?>
                        ResultUtils.throwOnFailure(result)
                        // A resumed true adds a SuspendBlock to the output list and records label
                        // 2 with the iterator and list saved.
                        if (result as Boolean) {
                            added.add(SuspendBlock(1, null))
                            this.holder = added
                            this.firstValue = iterator
                            this.secondValue = null
                            this.label = 2
                            throw NullPointerException()
                        }
                    }
                } else {
                    // First run: current starts as the value createFrame put into holder.
                    ResultUtils.throwOnFailure(result)
                    current = this.holder
                    val items = third as List<*>
                    added = fourth as ArrayList<Any?>
                    iterator = items.iterator()
                }
                var outcome: Any? = null
                // An exhausted iterator returns current as the result. For an empty list that is
                // the value passed to invoke.
                if (!iterator.hasNext()) {
                    outcome = current
                } else {
                    if (iterator.next() == null) {
                        // The output list, the iterator and current are saved, and label 1 is
                        // recorded.
                        this.holder = added
                        this.firstValue = iterator
                        this.secondValue = current
                        this.label = 1
                        throw NullPointerException()
                    }
                    Failures.unexpectedElement()
                }
                return outcome
            }
            // Loads a 240 by 240 bitmap for a search row and sets it only if the row still shows
            // the same item.
            1 -> {
                val viewHolder = this.holder as SearchHolder
                val state = this.label
                val bitmap: Bitmap?
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume the loader's result arrives as result. Any failure apart from
                    // cancellation becomes a null bitmap, so the row keeps its current icon.
                    bitmap =
                        try {
                            ResultUtils.throwOnFailure(result)
                            result as Bitmap?
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            null
                        }
                } else {
                    ResultUtils.throwOnFailure(result)
                    bitmap =
                        try {
                            val context = this.firstValue as Context?
                            val uri = Uri.parse(this.secondValue as String?)
                            // label is set before the call so that a suspended load resumes in the
                            // state 1 branch.
                            this.label = 1
                            val loaded = AppIconCache.loadBitmap(context, uri, 240, 240, this)
                            if (loaded === suspended) {
                                return suspended
                            }
                            loaded as Bitmap?
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            null
                        }
                }
                // By the time the load finishes the holder may have been rebound. The icon is set
                // only when c() is not -1, the item at that position has the same id as the
                // CallRequest captured in fourthValue, and a bitmap exists.
                val position = viewHolder.c()
                if (position != -1) {
                    val items = (third as ContactAdapter).differ.currentList
                    val item = items.getOrNull(position) as CallRequest?
                    if (item?.id == (fourth as CallRequest).id && bitmap != null) {
                        viewHolder.icon.setImageBitmap(bitmap)
                    }
                }
                return unit
            }
            // Runs block in scope while the lifecycle is at least started. The body suspends until
            // the observer resumes the continuation, then cleans up.
            2 -> {
                val lifecycle = this.holder as LifecycleBase
                val state = this.label
                val jobRef: Ref.ObjectRef<Any?>
                val observerRef: Ref.ObjectRef<Any?>
                var failure: Throwable? = null
                if (state == 0) {
                    ResultUtils.throwOnFailure(result)
                    // An already destroyed lifecycle gets no observer, and the body ends at once.
                    if (lifecycle.state == Lifecycle.State.DESTROYED) {
                        return unit
                    }
                    // The refs are boxed so the observer can publish the launched job into jobRef.
                    // They are saved in firstValue and secondValue, so the resumed branch can
                    // reach the same job and observer.
                    jobRef = Ref.ObjectRef<Any?>()
                    observerRef = Ref.ObjectRef<Any?>()
                    var outcome: Any? = null
                    try {
                        val scope = third as CoroutineScope?
                        val block = fourth as Function2<Any?, Any?, Any?>?
                        this.firstValue = jobRef
                        this.secondValue = observerRef
                        this.label = 1
                        // The continuation wraps the intercepted frame, so resuming it goes
                        // through the coroutine's dispatcher. initCancellability links it to the
                        // caller's job.
                        val continuation = CancellableContinuationImpl(1, this.intercepted())
                        continuation.initCancellability()
                        val startEvent = Lifecycle.Event.ON_START
                        val stopEvent = Lifecycle.Event.ON_STOP
                        val mutex = MutexImpl()
                        val observer = RepeatOnLifecycleObserver(startEvent, jobRef, scope, stopEvent, continuation, mutex, block)
                        // observerRef is filled before addObserver, so the cleanup below can
                        // remove the observer even if registration throws.
                        observerRef.element = observer
                        lifecycle.addObserver(observer)
                        outcome = continuation.getResult()
                    } catch (e: Throwable) {
                        failure = e
                    }
                    // Returns suspended only when nothing failed and getResult did not produce a
                    // value right away. Otherwise the body falls through to cleanup.
                    if (failure == null && outcome === suspended) {
                        return suspended
                    }
                } else {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    observerRef = this.secondValue as Ref.ObjectRef<Any?>
                    jobRef = this.firstValue as Ref.ObjectRef<Any?>
                    try {
                        // A failure from the resumed result is kept, not thrown, so the cleanup
                        // below still runs first.
                        ResultUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Cancel the launched job and detach the observer, whether or not the block failed.
                val job = jobRef.element as Job?
                if (job != null) {
                    job.cancel(null)
                }
                val observer = observerRef.element as LifecycleEventObserver?
                if (observer != null) {
                    lifecycle.removeObserver(observer)
                }
                // The stored failure is rethrown only after the job is cancelled and the observer
                // is removed.
                if (failure != null) {
                    throw failure
                }
                return unit
            }
            // Runs the update check on Dispatchers.IO, then updates the settings views with the
            // result back on the caller's context.
            3 -> {
                val actionLabel = this.secondValue as TextView
                val statusView = this.firstValue as TextView
                val checkRow = this.holder as View
                val state = this.label
                val outcome: Any?
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val checker = UpdateChecker()
                    this.label = 1
                    // withContext switches to the IO dispatcher for the check and resumes this
                    // task with its result. label 1 is already set, so the state 1 branch takes
                    // that value.
                    outcome = ExplicitCalls.withContext(Dispatchers.IO, UpdateCheckTask(checker, null, 0), this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // Three outcomes are handled: latest, update available and failed. Any other value
                // ends in noBranchMatched.
                val checkResult = outcome as UpdateCheckResult?
                if (checkResult == UpdateState.LATEST) {
                    statusView.setText(R.string.settings_update_latest)
                    actionLabel.setText(R.string.settings_update_recheck)
                    // Restores the check row to enabled and full opacity so it can be tapped again
                    // to recheck.
                    checkRow.isEnabled = true
                    checkRow.alpha = 1.0f
                    return unit
                }
                if (checkResult is UpdateAvailable) {
                    (third as AppDialog).dismiss()
                    val activity = fourth as SettingsActivity
                    val info = checkResult.info
                    val view =
                        activity.layoutInflater
                            .inflate(R.layout.dialog_accessibility_prompt, FrameLayout(activity), false)
                    val titleView = view.findViewById<TextView>(R.id.tv_dialog_title)
                    titleView.text = activity.getString(R.string.settings_update_available_title, info.versionName)
                    val messageView = view.findViewById<TextView>(R.id.tv_dialog_message)
                    var message = info.releaseNotes
                    // When the release notes are blank, a fixed message string replaces
                    // them.
                    if (message.isBlank()) {
                        message = activity.getString(R.string.settings_update_available_message)
                    }
                    messageView.text = message
                    view.findViewById<TextView>(R.id.tv_cancel_label).text = activity.getString(R.string.action_cancel)
                    view.findViewById<TextView>(R.id.tv_primary_label).text =
                        activity.getString(R.string.settings_update_download)
                    // The dialog is created before the listeners because both click listeners take
                    // it.
                    val dialog = DialogHelper.build(activity, view, 12)
                    view.findViewById<View>(R.id.btn_cancel).setOnClickListener(DialogClickListener(dialog, 12))
                    view.findViewById<View>(R.id.btn_open_settings)
                        .setOnClickListener(DialogActionListener(dialog, activity, info, 3))
                    dialog.show()
                    return unit
                }
                // A failed check shows the failure text and re-enables the row so the user can
                // retry.
                if (checkResult is UpdateFailed) {
                    statusView.setText(R.string.settings_update_failed)
                    actionLabel.setText(R.string.settings_update_recheck)
                    checkRow.isEnabled = true
                    checkRow.alpha = 1.0f
                    return unit
                }
                Failures.noBranchMatched()
                return null
            }
            // Same flow as case 1, but at 320 by 320 for a video contact tile. It reads
            // bindingAdapterPosition and the adapter's readOnlyList.
            4 -> {
                val tileHolder = this.holder as VideoContactViewHolder
                val iconView: ImageView = tileHolder.avatar
                val state = this.label
                val bitmap: Bitmap?
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    bitmap =
                        try {
                            ResultUtils.throwOnFailure(result)
                            result as Bitmap?
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            null
                        }
                } else {
                    // First run: the URI comes from secondValue and the context from firstValue.
                    // Parse or load errors other than cancellation give a null bitmap.
                    ResultUtils.throwOnFailure(result)
                    bitmap =
                        try {
                            val context = this.firstValue as Context?
                            val uri = Uri.parse(this.secondValue as String?)
                            this.label = 1
                            val loaded = AppIconCache.loadBitmap(context, uri, 320, 320, this)
                            if (loaded === suspended) {
                                return suspended
                            }
                            loaded as Bitmap?
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            null
                        }
                }
                // RecyclerView's bindingAdapterPosition is -1 when the holder is not bound to an
                // adapter position. The item id check skips tiles that were rebound to another
                // contact while the load ran.
                val position = tileHolder.bindingAdapterPosition
                if (position != -1) {
                    val items = (third as VideoContactAdapter).differ.readOnlyList
                    val item = items.getOrNull(position) as CallRequest?
                    if (item?.id == (fourth as CallRequest).id && bitmap != null) {
                        iconView.setImageBitmap(bitmap)
                        // Any color filter on the avatar is removed so the loaded bitmap shows in
                        // its own colors.
                        iconView.clearColorFilter()
                    }
                }
                return unit
            }
            // Saves an entry through the editor's store and posts one result to editor.results.
            5 -> {
                val name = third as String?
                val entry = this.secondValue as CallRequest?
                val editor = this.firstValue as EntryEditor
                val state = this.label
                var failure: Throwable? = null
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultUtils.throwOnFailure(result)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        // Failures other than cancellation are kept, and the body ends by posting
                        // them as an error.
                        failure = e
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    try {
                        val store = editor.store
                        val key = this.holder as String?
                        val extra = fourth as String?
                        val draft = EntryDraft(name, extra, entry)
                        this.label = 1
                        if (store.search(entry, key, draft, this) === suspended) {
                            return suspended
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Success runs onSaved, then posts EmptyResult with the name for a new entry or
                // Success for an existing one. An exception from either call also becomes an error
                // result.
                if (failure == null) {
                    try {
                        editor.onSaved()
                        editor.results.post(if (entry == null) EmptyResult(name) else Success.INSTANCE)
                        return unit
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Example: entry is null and the store throws an IOException. ErrorResult then
                // gets that exception and true.
                editor.results.post(ErrorResult(failure, entry == null))
                return unit
            }
            else -> {
                // Removes the registry entry under key while holding RequestRegistry's lock.
                val state = this.label
                val key: String?
                val entry: RegistryEntry?
                val lock: MutexImpl
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // After resuming, the lock, key and entry come back from the slots saved
                    // before suspending.
                    entry = this.holder as RegistryEntry?
                    key = this.secondValue as String?
                    lock = this.firstValue as MutexImpl
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    lock = RequestRegistry.lock
                    key = third as String?
                    entry = fourth as RegistryEntry?
                    this.firstValue = lock
                    this.secondValue = key
                    this.holder = entry
                    this.label = 1
                    if (lock.lock(null, this) === suspended) {
                        return suspended
                    }
                }
                try {
                    val entries = RequestRegistry.entries
                    // The identity check removes the key only while it still maps to this exact
                    // entry. If another entry was registered under the same key in the meantime,
                    // it stays.
                    if (entries.get(key) === entry) {
                        entries.remove(key)
                    }
                } finally {
                    // The unlock in finally releases the lock even when the map access throws.
                    lock.unlock(null)
                }
                return unit
            }
        }
    }
}
