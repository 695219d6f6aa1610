/*
 * Runs one of twenty coroutine bodies as resumable state machines, picked by caseId and sharing
 * one class. A caller goes through invoke, which uses create to build a fresh task for the same
 * case and then starts it through invokeSuspendRaw with the unit value. Each body keeps its
 * progress in label_ and parks any data it needs across a suspension in value. When a suspending
 * call returns the suspended marker, the body returns that marker at once. On resume it re-enters
 * invokeSuspendRaw with the delivered result and jumps to the matching step. Cases 7 and 12 work
 * as a pair: case 7 builds a case 12 task and gives it to a preference store's edit call.
 */
package unnamed

import android.net.Uri
import android.widget.Toast
import com.google.android.accessibility.selecttospeak.SelectToSpeakService
import com.dalneria.launcher.LauncherApplication
import com.dalneria.launcher.R
import com.dalneria.launcher.feature.incoming.IncomingCallActivity
import com.dalneria.launcher.feature.weather.WeatherCityManagerActivity
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

/** Runs one of several coroutine bodies, chosen by [caseId], as a resumable state machine. */
class CoroutineTask(
    @JvmField var value: Any?,
    @JvmField val arg: Any?,
    completion: TaskContinuation?,
    @JvmField val caseId: Int
) : SuspendBlock(2, completion), SuspendCall {
    /**
     * Resume point of the current body: 0 means not started, 1 or 2 means suspended at the first
     * or second suspending call. Any other value makes a body report "call to 'resume' before
     * 'invoke'" and return null.
     */
    @JvmField
    var label_: Int = 0

    /**
     * Builds a task whose value starts out null, for cases that fill value later or never read it
     * on entry.
     */
    constructor(arg: Any?, completion: TaskContinuation?, caseId: Int) : this(null, arg, completion, caseId)

    /**
     * Each call runs on a new task from create, so this instance's label_ and value are never
     * reused. The new task then starts at label 0 with the unit value as its initial result.
     */
    override fun invoke(input: Any?, completion: Any?): Any? {
        return (create(completion as TaskContinuation?, input) as CoroutineTask).invokeSuspendRaw(UnitValue.INSTANCE)
    }

    /**
     * Picks how state carries over to a new task for each case. Any caseId outside 0 to 18 becomes
     * 19, which runs the weather body in the else branch of invokeSuspendRaw.
     */
    override fun create(completion: TaskContinuation?, newValue: Any?): TaskContinuation {
        return when (caseId) {
            // These cases take their per-call input from newValue. For example, case 15 sends it
            // to a sink, case 0 emits into it as a target, and case 12 reads it as the preference
            // map to copy.
            0, 2, 6, 11, 12, 15, 18 -> {
                val task = CoroutineTask(arg, completion, caseId)
                task.value = newValue
                task
            }
            // Cases 8 and 14 start with value null and use value only to park state across a
            // suspension.
            8, 14 -> CoroutineTask(arg, completion, caseId)
            // These cases read value as a fixed input, such as a repository, view model or
            // service, so it is copied from this task.
            1, 3, 4, 5, 7, 9, 10, 13, 16, 17 -> CoroutineTask(value, arg, completion, caseId)
            else -> CoroutineTask(arg, completion, 19)
        }
    }

    /**
     * Each body first calls throwOnFailure on the incoming result, so a failure delivered by a
     * resume is rethrown before any step runs. label_ is always set before the suspending call, so
     * a later resume lands in the right branch. The result is the body's return value, the
     * suspended marker, or null after a "resume before invoke" report.
     */
    override fun invokeSuspendRaw(result: Any?): Any? {
        val unit: Any = UnitValue.INSTANCE
        val suspended: Any = CoroutineSignal.COROUTINE_SUSPENDED
        when (caseId) {
            // Emits every element of the list held in arg into the target held in value, and
            // finishes with unit once emitAll completes.
            0 -> {
                if (label_ != 0) {
                    if (label_ == 1) {
                        CoroutineSupport.throwOnFailure(result)
                    } else {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val target = value as EmitTarget
                    val list = arg as List<*>
                    // Setting the label before the call means that if emitAll suspends, the next
                    // resume takes the label 1 branch and only checks for failure.
                    label_ = 1
                    if (Coroutines.emitAll(list, target, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }

            // Calls the suspending function held in value with the content of the box in arg. Its
            // result is returned as is, including the suspended marker.
            1 -> {
                val outcome: Any?
                if (label_ != 0) {
                    if (label_ == 1) {
                        CoroutineSupport.throwOnFailure(result)
                        outcome = result
                    } else {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val function = value as SuspendCall
                    val content = (arg as ValueBox).content
                    label_ = 1
                    // There is no suspension check here, so the marker, if returned, is passed
                    // straight up. The later resume then returns the delivered result from the
                    // label 1 branch.
                    outcome = function.invoke(content, this)
                }
                return outcome
            }

            // Hands the data item in value to DataProcessor.process with the processor in arg, and
            // returns unit when processing is done.
            2 -> {
                if (label_ != 0) {
                    if (label_ == 1) {
                        CoroutineSupport.throwOnFailure(result)
                    } else {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val item = value as DataItem
                    val processor = arg as DataProcessor
                    label_ = 1
                    if (DataProcessor.process(processor, item, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }

            // Refreshes the pending refresh held in arg. When value is non-null it first waits 250
            // ms. When value is null it refreshes at once, with no suspension.
            3 -> {
                if (label_ != 0) {
                    if (label_ != 1) {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    // value serves only as a flag here, and its contents are not read.
                    if (value != null) {
                        label_ = 1
                        if (Delays.delay(250L, this) === suspended) {
                            return suspended
                        }
                    }
                }
                (arg as PendingRefresh).execute()
                return unit
            }

            // Waits 5000 ms, then shows the "not confirmed" call error on the activity in arg, but
            // only if the string in value is not blank.
            4 -> {
                if (label_ != 0) {
                    if (label_ != 1) {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    label_ = 1
                    if (Delays.delay(5000L, this) === suspended) {
                        return suspended
                    }
                }
                // The check runs after the delay, so it sees value as it was when the task was
                // created.
                if (TextChecks.isNotBlank(value as String?)) {
                    val activity = arg as IncomingCallActivity
                    activity.showCallError(activity.getString(R.string.incoming_call_status_not_confirmed))
                }
                return unit
            }

            // Loads app entries from the repository in value on the IO dispatcher. It then maps
            // each entry to an AppOption that is marked selected when the picker in arg currently
            // has its id selected.
            5 -> {
                val loaded: Any?
                if (label_ != 0) {
                    if (label_ != 1) {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineSupport.throwOnFailure(result)
                    loaded = result
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val repository = value as AppRepository
                    label_ = 1
                    loaded = Coroutines.withContext(TaskDispatchers.IO, EntryLoader(repository, null), this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                val entries = loaded as Iterable<*>
                val picker = arg as EntryPicker
                // Sizes the list from the entries when their count is known, or from a default of
                // 10 otherwise.
                val options = ArrayList<AppOption>(CollectionSizes.sizeOrDefault(entries, 10))
                for (item in entries) {
                    val entry = item as AppEntry
                    val id = entry.id
                    val label = entry.label
                    // Selection is read from the picker after loading finishes, so the flag
                    // reflects the state at that moment.
                    val selected = picker.selection.getSelectedIds().contains(id)
                    options.add(AppOption(id, label, selected))
                }
                return options
            }

            // Loads the repository for the application in arg on the IO dispatcher and discards
            // the result. Any failure, whether thrown during setup or delivered on resume, is
            // swallowed and the body still returns unit.
            6 -> {
                if (label_ != 0) {
                    if (label_ == 1) {
                        try {
                            CoroutineSupport.throwOnFailure(result)
                        } catch (ignored: Throwable) {
                            // Loading failures are ignored.
                        }
                    } else {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val application = arg as LauncherApplication
                    try {
                        val repository = AppRepository.getInstance(application)
                        // value is cleared before suspending, and this body never reads it again.
                        value = null
                        label_ = 1
                        val loaded = Coroutines.withContext(TaskDispatchers.IO, EntryLoader(repository, null), this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    } catch (ignored: Throwable) {
                        // Loading failures are ignored.
                    }
                }
                return unit
            }

            // Applies the edit in arg to the preference store of the settings in value. It wraps
            // the edit in a two-argument FunctionAdapter and passes a case 12 task to the store's
            // edit call.
            7 -> {
                if (label_ != 0) {
                    if (label_ == 1) {
                        CoroutineSupport.throwOnFailure(result)
                    } else {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val store = (value as LauncherSettings).store as PreferenceStore
                    val edit = arg as PreferenceEdit
                    val adapter = FunctionAdapter(
                        2, edit, Coroutines::class.java, "suspendConversion0",
                        "invokeSuspend\$suspendConversion0(Lkotlin/jvm/functions/Function1;Landroidx/datastore/preferences/core/MutablePreferences;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                        0, 0, 0
                    )
                    label_ = 1
                    // The case 12 task built here keeps the adapter as its arg and starts with
                    // value null. Its preference map arrives through create's newValue when the
                    // store runs it.
                    if (store.edit(CoroutineTask(adapter, null, 12), this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }

            // Reads the first preferences snapshot from the settings store in arg, through a
            // FlowTransform of case 18 with a PreferenceErrorHandler. It then turns the stored
            // keys into a SettingsSnapshot, filling in defaults and ranges.
            8 -> {
                val settings: LauncherSettings
                val loaded: Any?
                if (label_ != 0) {
                    if (label_ != 1) {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    settings = value as LauncherSettings
                    CoroutineSupport.throwOnFailure(result)
                    loaded = result
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    settings = arg as LauncherSettings
                    val data = ((settings.store as PreferenceStore).source as PreferenceSource).getData()
                    val errorHandler = PreferenceErrorHandler(3, null, 1)
                    val flow = FlowTransform(18, data, errorHandler)
                    // The settings are parked in value so the label 1 branch can restore them
                    // after firstValue resumes.
                    value = settings
                    label_ = 1
                    loaded = CommonUtils.firstValue(flow, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                val preferences = loaded as PreferenceMap
                // A missing or null boolean falls back to its default: false here, and true for
                // show labels and voice prompts.
                val simpleMode = (preferences.get(LauncherSettings.KEY_SIMPLE_MODE) as Boolean?) ?: false
                val lockLayout = (preferences.get(LauncherSettings.KEY_LOCK_LAYOUT) as Boolean?) ?: false
                // Only the exact string "long" gives "long". Anything else, including a missing
                // key, gives "standard".
                val textLength = if (!CommonUtils.areEqual(preferences.get(LauncherSettings.KEY_TEXT_LENGTH) as String?, "long")) "standard" else "long"
                val showLabels = (preferences.get(LauncherSettings.KEY_SHOW_LABELS) as Boolean?) ?: true
                // The interval defaults to 5 and is clamped to 1 through 30, so a stored 45
                // becomes 30 and a stored 0 becomes 1.
                val interval = Ranges.coerceIn((preferences.get(LauncherSettings.KEY_INTERVAL) as Int?) ?: 5, 1, 30)
                val voicePrompts = (preferences.get(LauncherSettings.KEY_VOICE_PROMPTS) as Boolean?) ?: true
                val autoAnswer = (preferences.get(LauncherSettings.KEY_AUTO_ANSWER) as Boolean?) ?: false
                val primaryChoice = LauncherSettings.normalizePrimaryChoice(preferences.get(LauncherSettings.KEY_PRIMARY_CHOICE) as String?)
                val secondaryChoice = LauncherSettings.normalizeSecondaryChoice(preferences.get(LauncherSettings.KEY_SECONDARY_CHOICE) as String?)
                val hideStatusBar = (preferences.get(LauncherSettings.KEY_HIDE_STATUS_BAR) as Boolean?) ?: false
                val keepScreenOn = (preferences.get(LauncherSettings.KEY_KEEP_SCREEN_ON) as Boolean?) ?: false
                // The font scale defaults to 100 and is clamped to 60 through 120, so a stored 150
                // becomes 120.
                val fontScale = Ranges.coerceIn((preferences.get(LauncherSettings.KEY_FONT_SCALE) as Int?) ?: 100, 60, 120)
                val setupDone = (preferences.get(LauncherSettings.KEY_SETUP_DONE) as Boolean?) ?: false
                val customText = (preferences.get(LauncherSettings.KEY_CUSTOM_TEXT) as String?) ?: ""
                return SettingsSnapshot(
                    simpleMode, lockLayout, textLength, showLabels, interval, voicePrompts, autoAnswer,
                    primaryChoice, secondaryChoice, hideStatusBar, keepScreenOn, fontScale, setupDone, customText
                )
            }

            // Saves the contact in arg through the settings of the view model in value. It then
            // reloads the model and posts ContactSaved, or posts ContactSaveFailed with whatever
            // failed.
            9 -> {
                val viewModel = value as ContactEditorModel
                // The labelled run block yields the failure. Each success path returns unit
                // straight from invokeSuspendRaw, so only failures reach the post after the block.
                val failure: Throwable = run saving@{
                    if (label_ != 0) {
                        if (label_ != 1) {
                            Checks.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // A CancellationException is rethrown rather than posted, so cancellation
                        // stops the body instead of showing as a save failure.
                        try {
                            CoroutineSupport.throwOnFailure(result)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            return@saving e
                        }
                    } else {
                        CoroutineSupport.throwOnFailure(result)
                        try {
                            val settings = viewModel.settings
                            val contact = arg as Contact
                            label_ = 1
                            if (settings.saveContact(contact, this) === suspended) {
                                return suspended
                            }
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            return@saving e
                        }
                    }
                    // reload and the success post are inside the same guard, so an error from
                    // either is posted as a save failure.
                    try {
                        viewModel.reload()
                        viewModel.state.post(ContactSaved.INSTANCE)
                        return unit
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        e
                    }
                }
                // Reached only with a non-cancellation failure from the save, the reload or the
                // post.
                viewModel.state.post(ContactSaveFailed(failure))
                return unit
            }

            // Imports contacts from the source in arg with a case 10 BackgroundTask on the IO
            // dispatcher. It then reloads the view model in value and posts the imported count, or
            // posts ContactImportFailed with the failure and true.
            10 -> {
                val viewModel = value as ContactEditorModel
                val failure: Throwable = run importing@{
                    val imported: Any?
                    if (label_ != 0) {
                        if (label_ != 1) {
                            Checks.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        try {
                            CoroutineSupport.throwOnFailure(result)
                            imported = result
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            return@importing e
                        }
                    } else {
                        CoroutineSupport.throwOnFailure(result)
                        try {
                            val source = arg as ImportSource
                            // The BackgroundTask gets both the source and the view model, and its
                            // result is expected to be a Number.
                            val task = BackgroundTask(source, viewModel, null, 10)
                            label_ = 1
                            imported = Coroutines.withContext(TaskDispatchers.IO, task, this)
                            if (imported === suspended) {
                                return suspended
                            }
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            return@importing e
                        }
                    }
                    try {
                        // The count is truncated to Int, so any numeric result type works. A
                        // non-number throws here and is posted as an import failure.
                        val count = (imported as Number).toInt()
                        viewModel.reload()
                        viewModel.state.post(ContactsImported(count))
                        return unit
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        e
                    }
                }
                // The second argument is always true in this body.
                viewModel.state.post(ContactImportFailed(failure, true))
                return unit
            }

            // Loads contacts for the view model in arg with a ContactLoader on the IO dispatcher
            // and publishes them. It then checks access to each contact's photo, and posts
            // ContactsLoadFailed if loading or publishing fails.
            11 -> {
                val viewModel = arg as ContactEditorModel
                val failure: Throwable = run loading@{
                    val loaded: Any?
                    if (label_ != 0) {
                        if (label_ != 1) {
                            Checks.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        try {
                            CoroutineSupport.throwOnFailure(result)
                            loaded = result
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            return@loading e
                        }
                    } else {
                        CoroutineSupport.throwOnFailure(result)
                        try {
                            val loader = ContactLoader(viewModel, null, 1)
                            label_ = 1
                            loaded = Coroutines.withContext(TaskDispatchers.IO, loader, this)
                            if (loaded === suspended) {
                                return suspended
                            }
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            return@loading e
                        }
                    }
                    try {
                        val contacts = loaded as List<*>
                        // The list is published before the photo checks, so a problem with one
                        // photo cannot hold back or undo the update.
                        viewModel.contacts.update(contacts)
                        for (item in contacts) {
                            val contact = item as Contact
                            var photoUri = contact.photoUri
                            if (photoUri != null) {
                                // A blank photo string is treated like a missing one and is never
                                // parsed.
                                if (TextUtil.isBlank(photoUri)) {
                                    photoUri = null
                                }
                                if (photoUri != null) {
                                    try {
                                        UriAccess.ensureAccess(Uri.parse(photoUri))
                                    } catch (ignored: Throwable) {
                                        // A photo that cannot be accessed is skipped.
                                    }
                                }
                            }
                        }
                        return unit
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        e
                    }
                }
                viewModel.state.post(ContactsLoadFailed(failure))
                return unit
            }

            // Copies the preferences in value into a new PreferenceMap backed by a LinkedHashMap,
            // runs the adapter in arg on the copy, and returns the copy to the store.
            12 -> {
                if (label_ != 0) {
                    if (label_ == 1) {
                        val preferences = value as PreferenceMap
                        CoroutineSupport.throwOnFailure(result)
                        return preferences
                    } else {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val entries = (value as PreferenceMap).asMap()
                    // The copy is made so the edit works on its own map rather than on the
                    // snapshot it was given. It is parked in value so the label 1 branch can
                    // return it.
                    val copy = PreferenceMap(LinkedHashMap(entries), false)
                    val adapter = arg as FunctionAdapter
                    value = copy
                    label_ = 1
                    adapter.invoke(copy, this)
                    return if (unit !== suspended) copy else suspended
                }
            }

            13 -> {
                if (label_ != 0) {
                    if (label_ != 1) {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    label_ = 1
                    if (Delays.delay(180000L, this) === suspended) {
                        return suspended
                    }
                }
                val service = value as SelectToSpeakService
                val current = service.k
                val session = arg as TeachingSession
                if (current === session && session.state == SessionPhase.RECORDING) {
                    service.V(session, service.getString(R.string.settings_wechat_teaching_timeout))
                }
                return unit
            }

            // Receives elements from the worker's channel and passes each to the worker's handler.
            // It stops when the worker's counter drops to zero, and throws the channel's receive
            // exception if the channel closes first.
            14 -> {
                val worker = arg as ChannelWorker
                if (label_ != 0) {
                    if (label_ != 1) {
                        if (label_ != 2) {
                            Checks.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        CoroutineSupport.throwOnFailure(result)
                    } else {
                        // Label 1 means an element was delivered by a resume. The handler parked
                        // in value is restored and given that element.
                        val handler: SuspendCall = value as CoroutineTask
                        CoroutineSupport.throwOnFailure(result)
                        value = null
                        label_ = 2
                        if (handler.invoke(result, this) === suspended) {
                            return suspended
                        }
                    }
                    // Each handled element decrements the shared counter by one. A count of 3
                    // allows three elements, and the third decrement to zero ends the body.
                    if (((worker.counter as CounterBox).count as AtomicInteger).decrementAndGet() == 0) {
                        return unit
                    }
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    // On first start the counter must already be positive, otherwise the body
                    // reports "Check failed." and returns null.
                    if (((worker.counter as CounterBox).count as AtomicInteger).get() <= 0) {
                        Checks.fail("Check failed.")
                        return null
                    }
                }
                // Receives elements one by one and hands each to the handler until the counter reaches zero.
                receiving@ while (true) {
                    // Cancellation of the worker's scope is checked once per element, before any
                    // receive attempt.
                    Delays.ensureActive((worker.scope as TaskScope).getContext())
                    val handler: SuspendCall = worker.handler as CoroutineTask
                    val channel = worker.channel as MessageChannel
                    // The handler is parked in value and label_ is set to 1 before receiving, so a
                    // receive that suspends resumes into the label 1 branch.
                    value = handler
                    label_ = 1
                    val receivers = MessageChannel.RECEIVERS
                    val receiveSegment = MessageChannel.RECEIVE_SEGMENT
                    var segment = receiveSegment.get(channel) as ChannelSegment
                    while (!channel.isReceiveClosed()) {
                        // Each attempt claims a fresh receive index from the shared counter. A
                        // retry never reuses an index, and an abandoned cell is simply skipped.
                        val index = receivers.getAndIncrement(channel)
                        val segmentSize = ChannelConstants.SEGMENT_SIZE
                        // The index is split into a segment id and a cell. For a segment size of
                        // 32, index 70 gives segment 2 and cell 6.
                        val segmentId = index / segmentSize
                        val cell = (index % segmentSize).toInt()
                        // When no segment is found for the id, the loop claims the next index.
                        val current: ChannelSegment = if (segment.id != segmentId) {
                            channel.findSegment(segmentId, segment) ?: continue
                        } else {
                            segment
                        }
                        // A first try without a waiter returns an element, a marker that the cell
                        // failed, or a marker that a waiter is needed.
                        var element = channel.updateCellReceive(current, cell, index, null)
                        val suspendMarker = ChannelConstants.SUSPEND
                        if (element !== suspendMarker) {
                            val failedMarker = ChannelConstants.FAILED
                            // A failed cell is skipped. The previous segment is cleaned only when
                            // a sender has already claimed this index.
                            if (element === failedMarker) {
                                if (index < channel.getSendersCount()) {
                                    current.cleanPrev()
                                }
                                segment = current
                                continue
                            }
                            // Nothing is ready yet, so a cancellable waiter is made from this task
                            // and the same cell is tried again with it.
                            if (element === ChannelConstants.SUSPEND_NO_WAITER) {
                                // The waiter wraps the intercepted task, so a later resume of the
                                // waiter resumes this state machine at label 1.
                                val waiter = Coroutines.cancellableContinuation(CoroutineSupport.intercepted(this))
                                try {
                                    run waiting@{
                                        var outcome = channel.updateCellReceive(current, cell, index, waiter)
                                        if (outcome === suspendMarker) {
                                            // The waiter is now stored in the cell. Registering
                                            // cancellation on that cell lets a cancelled receive
                                            // release it.
                                            waiter.invokeOnCancellation(current, cell)
                                        } else {
                                            if (outcome === failedMarker) {
                                                if (index < channel.getSendersCount()) {
                                                    current.cleanPrev()
                                                }
                                                // Once the waiter's cell has failed, new indices are
                                                // claimed until one delivers an element, stores the
                                                // waiter, or the channel turns out to be closed.
                                                var retrySegment = receiveSegment.get(channel) as ChannelSegment
                                                while (true) {
                                                    if (channel.isReceiveClosed()) {
                                                        val error = channel.getReceiveException()
                                                        // On a closed channel the waiter is resumed with a
                                                        // FailureResult carrying the receive exception, so
                                                        // the failure surfaces through getResult or a later
                                                        // resume.
                                                        waiter.resumeWithResult(FailureResult(error))
                                                        return@waiting
                                                    }
                                                    val retryIndex = receivers.getAndIncrement(channel)
                                                    val retrySize = ChannelConstants.SEGMENT_SIZE
                                                    val retryId = retryIndex / retrySize
                                                    val retryCell = (retryIndex % retrySize).toInt()
                                                    val retry: ChannelSegment = if (retrySegment.id != retryId) {
                                                        channel.findSegment(retryId, retrySegment) ?: continue
                                                    } else {
                                                        retrySegment
                                                    }
                                                    outcome = channel.updateCellReceive(retry, retryCell, retryIndex, waiter)
                                                    if (outcome === ChannelConstants.SUSPEND) {
                                                        waiter.invokeOnCancellation(retry, retryCell)
                                                        return@waiting
                                                    }
                                                    if (outcome === ChannelConstants.FAILED) {
                                                        if (retryIndex < channel.getSendersCount()) {
                                                            retry.cleanPrev()
                                                        }
                                                        retrySegment = retry
                                                        continue
                                                    }
                                                    if (outcome === ChannelConstants.SUSPEND_NO_WAITER) {
                                                        throw IllegalStateException("unexpected")
                                                    }
                                                    // A cell that yields an element with the waiter
                                                    // attached ends the retry loop. The element is then
                                                    // delivered through the waiter.
                                                    retry.cleanPrev()
                                                    break
                                                }
                                            } else {
                                                current.cleanPrev()
                                            }
                                            // An element found right away is handed to the waiter,
                                            // so both outcomes come back through the same
                                            // getResult call.
                                            waiter.resumeValue(outcome, null)
                                        }
                                    }
                                } catch (e: Throwable) {
                                    // If anything throws while the waiter is being set up, it is
                                    // released before the exception propagates.
                                    waiter.releaseClaimed()
                                    throw e
                                }
                                // This is the element, or the suspended marker when the waiter was
                                // parked in a cell.
                                element = waiter.getResult()
                            } else {
                                current.cleanPrev()
                            }
                            if (element === suspended) {
                                return suspended
                            }
                            value = null
                            label_ = 2
                            // label_ is set to 2 before calling the handler, so a handler that
                            // suspends resumes into the decrement-only branch.
                            if (handler.invoke(element, this) === suspended) {
                                return suspended
                            }
                            // This is the same one-per-element decrement as the resume path. A
                            // non-zero count goes on to the next element.
                            if (((worker.counter as CounterBox).count as AtomicInteger).decrementAndGet() == 0) {
                                return unit
                            }
                            continue@receiving
                        }
                        // Getting the plain suspend marker when no waiter was passed is treated as
                        // unexpected.
                        Checks.fail("unexpected")
                        return null
                    }
                    // The inner loop ends only when the channel is closed for receiving.
                    throw channel.getReceiveException()
                }
            }

            // Sends the item in value to the sink in arg, suspending while the send is pending,
            // and returns unit.
            15 -> {
                if (label_ != 0) {
                    if (label_ == 1) {
                        CoroutineSupport.throwOnFailure(result)
                    } else {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val item = value
                    val sink = arg as ValueSink
                    label_ = 1
                    if (sink.send(item, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }

            // Runs a case 14 BackgroundTask for the owner in arg and the text in value on the IO
            // dispatcher. The owner's listener is called only on a true result.
            16 -> {
                val text = value as String?
                val owner = arg as ActivityTask
                val activity = owner.activity
                val outcome: Any?
                if (label_ != 0) {
                    if (label_ != 1) {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineSupport.throwOnFailure(result)
                    outcome = result
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val task = BackgroundTask(owner, text, null, 14)
                    label_ = 1
                    outcome = Coroutines.withContext(TaskDispatchers.IO, task, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // The listener is skipped when the activity is finishing or destroyed, so a result
                // that arrives late reaches no dead screen.
                if ((outcome as Boolean) && !activity.isFinishing && !activity.isDestroyed) {
                    owner.listener.onSuccess()
                }
                return unit
            }

            // Saves the contact in arg for the list model in value, then reloads and posts
            // ListSaveDone. A non-cancellation failure from the save or the follow-up is posted as
            // ListSaveFailed.
            17 -> {
                val viewModel = value as ContactListModel
                val failure: Throwable = run saving@{
                    if (label_ != 0) {
                        if (label_ != 1) {
                            Checks.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        try {
                            CoroutineSupport.throwOnFailure(result)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            return@saving e
                        }
                    } else {
                        CoroutineSupport.throwOnFailure(result)
                        try {
                            val settings = viewModel.settings
                            val contact = arg as Contact
                            label_ = 1
                            if (settings.saveContact(contact, this) === suspended) {
                                return suspended
                            }
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            return@saving e
                        }
                    }
                    try {
                        viewModel.reload()
                        viewModel.state.post(ListSaveDone.INSTANCE)
                        return unit
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        e
                    }
                }
                // Reached only when the labelled block produced a failure, because every success
                // path returns earlier.
                viewModel.state.post(ListSaveFailed(failure))
                return unit
            }

            // Queries contacts for the list model in arg on the IO dispatcher, publishes them and
            // checks access to each non-blank photo. A failure in the query or the publishing is
            // posted as ListLoadFailed.
            18 -> {
                val viewModel = arg as ContactListModel
                val failure: Throwable = run loading@{
                    val loaded: Any?
                    if (label_ != 0) {
                        if (label_ != 1) {
                            Checks.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        try {
                            CoroutineSupport.throwOnFailure(result)
                            loaded = result
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            return@loading e
                        }
                    } else {
                        CoroutineSupport.throwOnFailure(result)
                        try {
                            val query = ContactQuery(viewModel, null, 4)
                            label_ = 1
                            loaded = Coroutines.withContext(TaskDispatchers.IO, query, this)
                            if (loaded === suspended) {
                                return suspended
                            }
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            return@loading e
                        }
                    }
                    try {
                        val contacts = loaded as List<*>
                        // The contacts are updated before photo access is checked, and each photo
                        // failure is ignored on its own.
                        viewModel.contacts.update(contacts)
                        for (item in contacts) {
                            val contact = item as Contact
                            var photoUri = contact.photoUri
                            if (photoUri != null) {
                                if (TextUtil.isBlank(photoUri)) {
                                    photoUri = null
                                }
                                if (photoUri != null) {
                                    try {
                                        UriAccess.ensureAccess(Uri.parse(photoUri))
                                    } catch (ignored: Throwable) {
                                        // A photo that cannot be accessed is skipped.
                                    }
                                }
                            }
                        }
                        return unit
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        e
                    }
                }
                // Only a failure from the query, the cast or the update reaches this post, and
                // cancellation is rethrown instead.
                viewModel.state.post(ListLoadFailed(failure))
                return unit
            }

            else -> {
                // Locates the device's city for the activity in arg, fetches its weather, and on
                // success saves and caches the city, shows a toast and refreshes the list. It uses
                // two suspension points, with label 1 after locating and label 2 after fetching.
                val activity = arg as WeatherCityManagerActivity
                val city: LocatedCity
                val report: Any?
                if (label_ != 0 && label_ != 1) {
                    if (label_ != 2) {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Label 2 restores the city parked in value before the fetch, since the
                    // located result is gone by then.
                    city = value as LocatedCity
                    CoroutineSupport.throwOnFailure(result)
                    report = result
                } else {
                    val located: Any?
                    if (label_ != 0) {
                        CoroutineSupport.throwOnFailure(result)
                        located = result
                    } else {
                        CoroutineSupport.throwOnFailure(result)
                        label_ = 1
                        // A null location is a normal outcome here and leads to the failure
                        // message below.
                        located = LocationProvider.INSTANCE.locate(activity, this)
                        if (located === suspended) {
                            return suspended
                        }
                    }
                    val found = located as LocatedCity?
                    if (found == null) {
                        // No city was found, so the failure message is shown and the body ends
                        // without fetching.
                        activity.showMessage(R.string.weather_location_failed)
                        return unit
                    }
                    city = found
                    val name = city.name
                    val latitude = city.latitude
                    val longitude = city.longitude
                    // The city is saved before the fetch suspends, so the label 2 branch can read
                    // it back.
                    value = city
                    label_ = 2
                    report = WeatherService.fetch(name, latitude, longitude, activity, this)
                    if (report === suspended) {
                        return suspended
                    }
                }
                val weather = report as WeatherReport
                // A report with no current conditions counts as a failed lookup and uses the same
                // message as a missing location.
                if (weather.getCurrent() == null) {
                    activity.showMessage(R.string.weather_location_failed)
                } else {
                    val cities = activity.getCityStore()
                    val name = city.name
                    // The city is stored and its report is cached under the city's name.
                    // citiesChanged is set before refreshCities runs, so the change is recorded
                    // when the list redraws.
                    cities.addCity(name, city.latitude, city.longitude)
                    activity.weatherByCity.put(name, weather)
                    activity.citiesChanged = true
                    Toast.makeText(activity, activity.getString(R.string.weather_location_success, name), Toast.LENGTH_SHORT)
                        .show()
                    activity.refreshCities()
                }
                return unit
            }
        }
    }
}
