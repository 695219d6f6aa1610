package unnamed

import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Trace
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Toast

import com.google.android.accessibility.selecttospeak.SelectToSpeakService
import com.google.android.material.card.MaterialCardView
import com.dalneria.launcher.R
import com.dalneria.launcher.common.ui.AvatarCropView
import com.dalneria.launcher.feature.setup.FamilySetupActivity

import java.io.File
import java.io.Serializable
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.emitAll

/**
 * One of several background steps, picked by [kind], run with the value it is invoked with.
 */
public class LauncherTask : suspend (Any?) -> Any? {
	val kind: Int

	// Requested icon size, only used by kind 9.
	var iconSize: Int = 0

	var first: Any? = null

	val second: Any?

	// Flow collected by kind 6.
	var source: Any? = null

	constructor(iconSize: Int, context: Context, packageName: String, completion: Continuation<*>?) {
		kind = 9
		this.iconSize = iconSize
		first = context
		second = packageName
	}

	constructor(flow: ExplicitFlow, target: StateFlowImpl, extra: Serializable, completion: Continuation<*>?) {
		kind = 6
		source = flow
		first = target
		second = extra
	}

	constructor(value: Any?, completion: Continuation<*>?, kind: Int) {
		this.kind = kind
		second = value
	}

	constructor(first: Any?, second: Any?, completion: Continuation<*>?, kind: Int) {
		this.kind = kind
		this.first = first
		this.second = second
	}

	public override suspend fun invoke(arg: Any?): Any? {
		return when (kind) {
			0 -> {
				val holder = first as PairTask
				val activity: Activity = holder.first as HostActivity
				val uri = second as Uri
				val bitmap = runCatching {
					IconCache.loadBitmap(activity, uri, 1200, 1200) as Bitmap?
				}.getOrNull()
				// A load failure or a null bitmap shows a message instead of the editor.
				if (bitmap == null) {
					Toast.makeText(activity, R.string.avatar_load_failed, Toast.LENGTH_SHORT).show()
				} else {
					val view = activity.layoutInflater.inflate(R.layout.dialog_avatar_editor, null)
					val cropView = view.findViewById<AvatarCropView>(R.id.avatar_crop_view)
					val confirmButton: View = view.findViewById<MaterialCardView>(R.id.btn_avatar_confirm)
					val dialog: AppCompatDialog = Dialogs.create(activity, view, 8)
					cropView.setBitmap(bitmap)
					view.findViewById<MaterialCardView>(R.id.btn_avatar_cancel)
						.setOnClickListener(DialogClickListener(dialog, 0))
					confirmButton.setOnClickListener(AvatarClickListener(confirmButton, view, holder, cropView, dialog, 0))
					dialog.show()
				}
				Unit
			}
			1 -> {
				val scope = arg as CoroutineScope
				val collector = first as FlowCollector<Any?>
				val flow = second as ChannelFlowAccess
				val capacity = if (flow.capacity == -3) -2 else flow.capacity
				val task = FlowTask(flow, null, 0)
				val channel = DiffItemCallback.newChannel(capacity, 4, flow.onBufferOverflow)
				val context = scope.newCoroutineContext(flow.context)
				val producer = ProducerCoroutine(context, channel)
				producer.startBlock(CoroutineStart.ATOMIC, producer, task)
				collector.emitAll(producer.channel as ReceiveChannel<Any?>)
				Unit
			}
			2 -> {
				val contact = second as Contact
				val actions = first as ContactActions
				val changeSource = actions.source as ChangeSource
				val context = actions.context as Context
				val eventId = UUID.randomUUID().toString()
				// Completion and failure are reported with the same event id. A failure is
				// reported first and then rethrown to the caller.
				try {
					(actions.store as ContactStore).deleteContact(contact.id)
					withContext(Dispatchers.IO, LauncherStep(contact.photo, context, null, 1))
					ChangeNotifier.notify(context, ChangeEvents.completed(changeSource, ChangeType.DELETED) to eventId)
					Unit
				} catch (e: Throwable) {
					ChangeNotifier.notify(context, ChangeEvents.failed(changeSource, ChangeType.DELETED) to eventId)
					throw e
				}
			}
			3 -> {
				val store = second as DataStoreImpl
				val collector = arg as FlowCollector<Any?>
				val state = withContext(store.readContext.context, StoreTask(store, null, 2) as suspend CoroutineScope.() -> Any?) as StoreState
				if (state is Data) {
					collector.emit(state.value)
				} else {
					if (state is UnInitialized) {
						error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
					}
					if (state is ReadException) {
						throw state.readException
					}
					if (state is Final) {
						return Unit
					}
				}
				val current = store.inMemoryCache.flow
				val read = StoreTask(store, null, 0)
				val combined = PairTask(17, read, current)
				val action = BackgroundTask(2, null)
				val filtered = PairTask(20, combined, action)
				val step = LauncherStep(state, null, 4)
				val mapped = PairTask(19, filtered, step)
				val wrapped = SingleTask(21, mapped)
				val completion = RetryCollectorContinuation(store, null)
				val updates = OnCompletionFlow(wrapped, completion)
				if (collector is ThrowingCollector) {
					throw collector.error
				}
				updates.collect(collector)
				Unit
			}
			4 -> {
				val store = first as DataStoreImpl
				val scope = arg as CoroutineScope
				val ack = CompletableResult(true)
				ack.initParent(null)
				val state: StoreState = store.inMemoryCache.currentState()
				val message = UpdateMessage(second as Function2<*, *, *>, ack, state, scope.coroutineContext)
				val actor: SimpleActor = store.writeActor
				val sent = (actor.messageQueue as BufferedChannel).trySend(message)
				// A closed channel rethrows its cause, or a default error if it closed normally.
				if (sent is Closed) {
					throw sent.cause ?: ClosedSendChannelException("Channel was closed normally")
				}
				check(sent !is ChannelFailure)
				// Only the message that raises the counter from 0 launches the consumer. Later
				// messages just raise the count.
				if (((actor.remainingMessages as SingleTask).value as AtomicInteger).getAndIncrement() == 0) {
					(actor.scope as CoroutineScope).launch(block = ActorTask(actor, null, 14))
				}
				ack.await()
			}
			5 -> {
				val activity = second as FamilySetupActivity
				// savedCount becomes null when the load fails, and the UI is refreshed either way.
				activity.savedCount = runCatching {
					(withContext(Dispatchers.IO, BackgroundTask(activity, null, 2) as suspend CoroutineScope.() -> Any?) as Number).toInt()
				}.getOrNull()
				activity.updateUi()
				Unit
			}
			6 -> {
				(source as ExplicitFlow).collect(first as StateFlowImpl)
				Unit
			}
			7 -> {
				val fallback = second as List<*>
				val model = first as ListViewModel
				val listState: StateFlowImpl = model.listState
				val result = runCatching {
					val loader: PairTask = model.loader
					withContext(
						Dispatchers.IO,
						LoadItemsTask(loader.first as ItemSource, loader.second as ItemQuery, null)
					) as List<*>
				}
				if (result.isSuccess) {
					var items = result.getOrThrow()
					// An empty result is replaced by the fallback list. The state is empty only
					// when the fallback is empty too.
					if (items.isEmpty()) {
						items = fallback
					}
					val state: Any = if (items.isEmpty()) EmptyListState(items) else LoadedListState(items)
					listState.updateState(null, state)
				}
				val error = result.exceptionOrNull()
				if (error != null) {
					// runCatching also catches cancellation. Rethrowing it keeps a cancelled load
					// from being shown as a failed state.
					if (error is CancellationException) {
						throw error
					}
					listState.updateState(null, FailedListState(fallback, error.message ?: error.javaClass.simpleName))
				}
				Unit
			}
			8 -> {
				val key = second as String
				val model = first as ListViewModel
				try {
					val detailState: StateFlowImpl = model.detailState
					val detailSource: PairTask = model.detailSource
					val selection: Selection? = (detailSource.first as SelectionStore).current()
					val detail = if (selection != null && selection.key == key) {
						DetailLoader.loadWithSelection(key, selection.primary, selection.secondary, detailSource.second as Context)
					} else {
						DetailLoader.load(key, detailSource.second as Context)
					}
					detailState.value = detail
				} finally {
					// Clears the pending key only if it still names this request, so a newer
					// request's key survives.
					if (model.pendingKey == key) {
						model.pendingKey = null
					}
				}
				Unit
			}
			9 -> {
				// Clamps the requested size to 48..320 and rounds it up to a multiple of 8, so
				// nearby sizes share one cache entry. For example, 50 becomes 56, 10 becomes 48
				// and 400 becomes 320.
				val size = (iconSize.coerceIn(48, 320) + 7) / 8 * 8
				val context = first as Context
				val packageName = second as String
				val updateTime = runCatching {
					val packageInfo: PackageInfo = if (Build.VERSION.SDK_INT >= 33) {
						context.packageManager.getPackageInfo(packageName, ApiCompat.packageInfoFlags())
					} else {
						context.packageManager.getPackageInfo(packageName, 0)
					}
					val lastUpdateTime = packageInfo.lastUpdateTime
					// Falls back to the first install time when no update time is recorded. If the
					// package lookup fails, the whole value becomes 0.
					if (lastUpdateTime > 0L) lastUpdateTime else packageInfo.firstInstallTime
				}.getOrDefault(0L)
				// The update time is part of the key, so an app update yields a new key and older
				// bitmaps are never reused. For example, size 56 with a failed lookup gives
				// "app:<package>:56:0".
				val key = "app:" + packageName + ":" + size + ":" + updateTime
				var bitmap = IconCache.memoryCache.get(key) as Bitmap?
				if (bitmap == null) {
					// Tracing is best effort, and a failure to start or end a section never stops
					// the icon load.
					runCatching { Trace.beginSection("oldlauncher.home.icon.load") }
					try {
						val file: File = IconCache.cacheFile(context, key)
						bitmap = if (file.exists()) {
							val decoded = runCatching { BitmapFactory.decodeFile(file.absolutePath) }.getOrNull()
							if (decoded != null) {
								// A cache hit refreshes the file's modified time, marking it as
								// recently used.
								file.setLastModified(System.currentTimeMillis())
								decoded
							} else {
								// A file that cannot be decoded is removed, so the next load
								// renders the icon again instead of failing on it each time.
								file.delete()
								null
							}
						} else {
							null
						}
						if (bitmap != null) {
							IconCache.memoryCache.put(key, bitmap)
						} else {
							bitmap = runCatching {
								val icon: Drawable = context.packageManager.getApplicationIcon(packageName)
								val rendered = Bitmap.createBitmap(
									size.coerceAtLeast(1),
									size.coerceAtLeast(1),
									Bitmap.Config.ARGB_8888
								)
								val canvas = Canvas(rendered)
								icon.setBounds(0, 0, canvas.width, canvas.height)
								icon.draw(canvas)
								rendered
							}.getOrNull()
							// Only a successfully rendered icon is cached in memory and written to
							// disk. If rendering fails, this returns null.
							if (bitmap != null) {
								IconCache.memoryCache.put(key, bitmap)
								IconCache.writeToDisk(context, key, bitmap)
							}
						}
					} finally {
						runCatching { Trace.endSection() }
					}
				}
				bitmap
			}
			10 -> {
				val entries = first as ImportSource
				val contacts = entries.map { item ->
					val entry = item as ContactEntry
					// Every entry gets a new random id, so duplicate entries become separate
					// contacts.
					Contact(UUID.randomUUID().toString(), entry.name, entry.phone, type = ContactType.PHONE)
				}
				(second as ContactRepository).database.dao.insertAll(contacts)
				// Returns the number of contacts built from the entries.
				contacts.size
			}
			11 -> {
				val repository = first as ContactRepository
				val key = second as String
				// A failed removal is ignored.
				runCatching {
					repository.database.dao.remove(key) as Boolean
				}
				Unit
			}
			12 -> {
				val scope = arg as CoroutineScope
				withContext(Dispatchers.Main, repeatOnLifecycleBlock(first as LifecycleBase, scope, second as Function2<*, *, *>, null))
				Unit
			}
			13 -> {
				val task = second as AutomationTask
				val service = first as SelectToSpeakService
				var attempts = 0
				// The wait ends as soon as the service moves to another task or this task leaves
				// WAITING_HOME. This check runs before every delay.
				if (service.i !== task || task.stage != TaskStage.WAITING_HOME) {
					return Unit
				}
				task.stats["home_wait_loop"] = attempts
				delay(service.c(task, WaitReason.WAIT_LOOP, "home_wait_loop", null))
				// Poll until the home screen shows up or the task is no longer waiting for it.
				while (true) {
					attempts++
					val root: AccessibilityNodeInfo? = service.t()
					if (root != null) {
						val screen = SelectToSpeakService.k(service, root, service.P(root))
						if (screen == ScreenType.HOME) {
							// Clears the search flags before moving on to the next stage.
							service.d = null
							task.searching = false
							task.found = false
							service.d0(task, TaskStage.WAITING_LAUNCHER_UI, "\u6b63\u5728\u67e5\u627e\u8054\u7cfb\u4eba")
							return Unit
						}
						// A known screen other than home triggers the step every round. An unknown
						// screen triggers it only on the first two attempts.
						if (screen != ScreenType.UNKNOWN || attempts <= 2) {
							SelectToSpeakService.R(
								service,
								task,
								if (screen == ScreenType.UNKNOWN) WaitReason.WAIT_LOOP else WaitReason.TRANSITION,
								"home_wait_loop",
								8
							)
						}
					}
					if (service.i !== task || task.stage != TaskStage.WAITING_HOME) {
						return Unit
					}
					task.stats["home_wait_loop"] = attempts
					delay(service.c(task, WaitReason.WAIT_LOOP, "home_wait_loop", null))
				}
				Unit
			}
			else -> {
				val checker = first as ContactChecker
				val key = second as String
				// Any failure during removal yields false.
				runCatching {
					(checker.daoHolder.value as ContactDao).remove(key) as Boolean
				}.getOrDefault(false)
			}
		}
	}
}
