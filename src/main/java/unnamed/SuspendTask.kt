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

/**
 * Bodies of several suspend lambdas kept in one class; [caseIndex] selects the body that runs.
 */
class SuspendTask : vj0, lq {
    @JvmField
    var label: Int = 0

    /**
     * Values 0 to 5 select their own body. n runs the last branch for any other value, and l
     * rebuilds such a task with index 6.
     */
    @JvmField
    val caseIndex: Int

    @JvmField
    var holder: Any? = null

    @JvmField
    val thirdValue: Any?

    @JvmField
    val fourthValue: Any?

    @JvmField
    var firstValue: Any? = null

    @JvmField
    var secondValue: Any? = null

    /**
     * Used by cases 1, 3, 4 and 5, which capture five values.
     */
    constructor(
        firstValue: Any?,
        secondValue: Any?,
        holder: Any?,
        thirdValue: Any?,
        fourthValue: Any?,
        completion: mf?,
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
     * Used by cases 0 and 6, which capture only the third and fourth values.
     */
    constructor(
        thirdValue: Any?,
        fourthValue: Any?,
        completion: mf?,
        caseIndex: Int,
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        this.thirdValue = thirdValue
        this.fourthValue = fourthValue
    }

    /**
     * Always builds case 2, with the lifecycle in holder, the scope in thirdValue and the block in
     * fourthValue.
     */
    constructor(
        lifecycle: ix?,
        scope: zf?,
        block: lq?,
        completion: mf?,
    ) : super(2, completion) {
        this.caseIndex = 2
        this.holder = lifecycle
        this.thirdValue = scope
        this.fourthValue = block
    }

    /**
     * This task's body as a suspend call with [value]. Its frame (SuspendCallContinuation, or
     * ContinuationWrapper3) re-enters here with the body's result once it ends (labelBits < 0).
     */
    suspend fun execute(value: Any?): Any? = kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { frame ->
        when {
            frame is SuspendCallContinuation && frame.labelBits < 0 -> frame.result.also { pl0.K(it) }
            frame is ContinuationWrapper3 && frame.labelBits < 0 -> frame.resultValue.also { pl0.K(it) }
            else -> f(value, SuspendCallContinuation(this, frame))
        }
    }

    override fun f(
        value: Any?,
        completion: Any?,
    ): Any? {
        val unit = fm0.a
        return when (caseIndex) {
            // Case 0 passes the value through unchecked. Every other case casts it to zf? first.
            0 -> (l(completion as mf?, value) as SuspendTask).n(unit)
            else -> (l(completion as mf?, value as zf?) as SuspendTask).n(unit)
        }
    }

    /**
     * Every invocation gets a new instance holding the same captured values with label 0, so the
     * step state of one run is never shared with another.
     */
    override fun l(
        completion: mf?,
        value: Any?,
    ): mf? {
        val fourth = fourthValue
        val third = thirdValue
        return when (caseIndex) {
            0 -> {
                // Only case 0 keeps the incoming value, stored in holder.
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
            2 ->
                SuspendTask(
                    holder as ix?,
                    third as zf?,
                    fourth as lq?,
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
                    holder as TileHolder?,
                    third as TileAdapter?,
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

    /**
     * Each call runs from the step recorded in label: 0 is the first entry, and 1 (or 2 in case 0)
     * means a resume after a suspension. The result argument then carries the awaited value. Any
     * other label fails with an illegal-state error.
     */
    @Suppress("UNCHECKED_CAST")
    override fun n(result: Any?): Any? {
        val unit = fm0.a
        val suspended = ag.COROUTINE_SUSPENDED
        val fourth = fourthValue
        val third = thirdValue
        when (caseIndex) {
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
                        pl0.K(result)
                        current = result
                    } else {
                        current = this.secondValue
                        iterator = this.firstValue as Iterator<*>
                        added = this.holder as MutableList<Any?>
                        pl0.K(result)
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
                    pl0.K(result)
                    current = this.holder
                    val items = third as List<*>
                    added = fourth as ArrayList<Any?>
                    iterator = items.iterator()
                }
                var outcome: Any? = null
                if (!iterator.hasNext()) {
                    outcome = current
                } else {
                    if (iterator.next() == null) {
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
            1 -> {
                val viewHolder = this.holder as SearchHolder
                val state = this.label
                val bitmap: Bitmap?
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    bitmap =
                        try {
                            pl0.K(result)
                            result as Bitmap?
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            null
                        }
                } else {
                    pl0.K(result)
                    bitmap =
                        try {
                            val context = this.firstValue as Context?
                            val uri = Uri.parse(this.secondValue as String?)
                            // label is set before the suspending call, so a later resume takes the
                            // state-1 branch and reads the bitmap from result.
                            this.label = 1
                            // Search rows request a 240 by 240 bitmap. Tiles in case 4 request 320
                            // by 320.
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
                val position = viewHolder.c()
                // A position of -1 skips the update.
                if (position != -1) {
                    val items = (third as ContactAdapter).d.f
                    val item = gc.a0(position, items) as CallRequest?
                    if (ru.g(item?.id, (fourth as CallRequest).id) && bitmap != null) {
                        viewHolder.icon.setImageBitmap(bitmap)
                    }
                }
                return unit
            }
            2 -> {
                val lifecycle = this.holder as ix
                val state = this.label
                val jobRef: wb0
                val observerRef: wb0
                var failure: Throwable? = null
                if (state == 0) {
                    pl0.K(result)
                    // An already destroyed lifecycle ends the run at once, so no observer is
                    // registered.
                    if (lifecycle.d == ax.DESTROYED) {
                        return unit
                    }
                    jobRef = wb0()
                    observerRef = wb0()
                    var outcome: Any? = null
                    try {
                        val scope = third as zf?
                        val block = fourth as lq?
                        this.firstValue = jobRef
                        this.secondValue = observerRef
                        this.label = 1
                        val continuation = CancellableContinuationImpl(1, pl0.z(this))
                        continuation.initCancellability()
                        val startEvent = zw.ON_START
                        val stopEvent = zw.ON_STOP
                        val mutex = x30()
                        val observer = dc0(startEvent, jobRef, scope, stopEvent, continuation, mutex, block)
                        observerRef.b = observer
                        lifecycle.a(observer)
                        outcome = continuation.getResult()
                    } catch (e: Throwable) {
                        failure = e
                    }
                    // Suspension is returned only when nothing was thrown. A failure still falls
                    // through to the cleanup below and is rethrown there.
                    if (failure == null && outcome === suspended) {
                        return suspended
                    }
                } else {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    observerRef = this.secondValue as wb0
                    jobRef = this.firstValue as wb0
                    try {
                        pl0.K(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Cancel the launched job and detach the observer, whether or not the block failed.
                val job = jobRef.b as iv?
                if (job != null) {
                    job.b(null)
                }
                val observer = observerRef.b as ex?
                if (observer != null) {
                    lifecycle.f(observer)
                }
                // The failure is rethrown only after the job is cancelled and the observer
                // removed.
                if (failure != null) {
                    throw failure
                }
                return unit
            }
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
                    pl0.K(result)
                    outcome = result
                } else {
                    pl0.K(result)
                    val checker = UpdateChecker()
                    // label is set first, so a resume treats result as the check outcome.
                    this.label = 1
                    outcome = qu.T(wh.d, UpdateCheckTask(checker, null, 0), this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val checkResult = outcome as UpdateCheckResult?
                if (ru.g(checkResult, UpdateState.LATEST)) {
                    statusView.setText(R.string.settings_update_latest)
                    actionLabel.setText(R.string.settings_update_recheck)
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
                    // When ej0.F holds for the release notes, a fixed message string replaces
                    // them.
                    if (ej0.F(message)) {
                        message = activity.getString(R.string.settings_update_available_message)
                    }
                    messageView.text = message
                    view.findViewById<TextView>(R.id.tv_cancel_label).text = activity.getString(R.string.action_cancel)
                    view.findViewById<TextView>(R.id.tv_primary_label).text =
                        activity.getString(R.string.settings_update_download)
                    val dialog = DialogHelper.build(activity, view, 12)
                    view.findViewById<View>(R.id.btn_cancel).setOnClickListener(DialogClickListener(dialog, 12))
                    view.findViewById<View>(R.id.btn_open_settings)
                        .setOnClickListener(DialogActionListener(dialog, activity, info, 3))
                    dialog.show()
                    return unit
                }
                if (checkResult is UpdateFailed) {
                    statusView.setText(R.string.settings_update_failed)
                    actionLabel.setText(R.string.settings_update_recheck)
                    checkRow.isEnabled = true
                    checkRow.alpha = 1.0f
                    return unit
                }
                // Any result that is not LATEST, UpdateAvailable or UpdateFailed ends in
                // noBranchMatched.
                Failures.noBranchMatched()
                return null
            }
            4 -> {
                val tileHolder = this.holder as TileHolder
                val iconView: ImageView = tileHolder.icon
                val state = this.label
                val bitmap: Bitmap?
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    bitmap =
                        try {
                            pl0.K(result)
                            result as Bitmap?
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            null
                        }
                } else {
                    pl0.K(result)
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
                val position = tileHolder.c()
                if (position != -1) {
                    val items = (third as TileAdapter).d.f
                    val item = gc.a0(position, items) as CallRequest?
                    if (ru.g(item?.id, (fourth as CallRequest).id) && bitmap != null) {
                        iconView.setImageBitmap(bitmap)
                        // The color filter is cleared so the loaded bitmap is drawn without it.
                        iconView.clearColorFilter()
                    }
                }
                return unit
            }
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
                        pl0.K(result)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    pl0.K(result)
                    try {
                        val store = editor.store
                        val key = this.holder as String?
                        val extra = fourth as String?
                        val draft = EntryDraft(name, extra, entry)
                        // label is set before store.search, so a resume enters the state-1 branch.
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
                // A failure in onSaved or in posting is caught as well and reported through the
                // ErrorResult below. A null entry posts EmptyResult, otherwise Success is posted.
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
                // The flag is true when no entry was passed in.
                editor.results.post(ErrorResult(failure, entry == null))
                return unit
            }
            else -> {
                val state = this.label
                val key: String?
                val entry: RegistryEntry?
                val lock: x30
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    entry = this.holder as RegistryEntry?
                    key = this.secondValue as String?
                    lock = this.firstValue as x30
                    pl0.K(result)
                } else {
                    pl0.K(result)
                    lock = RequestRegistry.lock
                    key = third as String?
                    entry = fourth as RegistryEntry?
                    this.firstValue = lock
                    this.secondValue = key
                    this.holder = entry
                    this.label = 1
                    if (lock.c(this) === suspended) {
                        return suspended
                    }
                }
                try {
                    val entries = RequestRegistry.entries
                    // The key is removed only while it still maps to this same instance (identity,
                    // not equality). A different entry stored under the key in the meantime is
                    // left in place.
                    if (entries.get(key) === entry) {
                        entries.remove(key)
                    }
                } finally {
                    // The lock is released in finally, so it is freed even if the map access
                    // throws.
                    lock.e(null)
                }
                return unit
            }
        }
    }
}
