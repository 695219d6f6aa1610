package unnamed

import android.app.NotificationManager
import android.content.Context
import android.telecom.Call
import com.dalneria.launcher.R
import com.dalneria.launcher.feature.incoming.DalneriaInCallService
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Loads the icon for [item] on the IO dispatcher and shows it in [holder] if the holder is still
 * bound to an item with the same package.
 */
internal suspend fun loadAppItemIcon(
    context: Context,
    item: AppItem,
    size: Int,
    holder: AppItemHolder,
    adapter: AppItemAdapter,
) {
    val packageName = item.packageName
    val icon = holder.icon
    // The holder may be recycled for another item while the icon loads, so the package is captured
    // up front.
    val bitmap = withContext(Dispatchers.IO) { AppIconLoader.loadIcon(context, packageName, size) }
    // A position of -1 means the holder is no longer bound, so the icon is dropped.
    if (holder.bindingAdapterPosition != -1) {
        val current = adapter.differ.currentList.getOrNull(holder.bindingAdapterPosition) as AppItem?
        if (current?.packageName == packageName && bitmap != null) {
            icon.setImageBitmap(bitmap)
            icon.alpha = 1.0f
        }
    }
}

/**
 * Loads the icon for [entry] on the IO dispatcher and shows it in [holder] if the holder is still
 * bound to the same entry, falling back to the default app icon when none could be loaded.
 */
internal suspend fun loadLauncherEntryIcon(
    context: Context,
    entry: LauncherEntry,
    size: Int,
    holder: LauncherEntryHolder,
    adapter: LauncherEntryAdapter,
) {
    val icon = holder.icon
    val bitmap = withContext(Dispatchers.IO) { AppIconLoader.loadIcon(context, entry.packageName, size) }
    // The key check drops icons that finish loading after the holder was rebound to another entry.
    if (holder.boundKey == entry.key) {
        if (bitmap != null) {
            icon.setImageBitmap(bitmap)
            if (adapter.disableAnimations) {
                icon.alpha = 1.0f
            } else {
                icon.animate().alpha(1.0f).setDuration(120L).start()
            }
        } else {
            // The fallback icon is shown at full alpha right away, without the fade.
            icon.setImageResource(android.R.drawable.sym_def_app_icon)
            icon.alpha = 1.0f
        }
    }
}

/**
 * Handles a ringing call: matches the number against the contacts, stores the caller info, posts the
 * incoming-call notification and, when the match asks for it and the permissions are granted, waits
 * the configured delay, checks the resulting status and reports it to the user.
 */
internal suspend fun handleIncomingCall(service: DalneriaInCallService, call: Call, callId: String) {
    // This is read before the try block so the failure report still has a number if an early step
    // throws.
    var phone = service.callInfos[call]?.phone.orEmpty()
    try {
        // Re-read the number after a short pause.
        delay(200)
        // Each suspension can outlive the call, so it must still be the active, ringing call
        // before continuing.
        if (service.activeCall !== call) return
        if (service.callStates[call] != CallState.Ringing) return
        phone = service.callInfos[call]?.phone.orEmpty()
        val contacts = withContext(Dispatchers.IO) { PhoneContactsRepository.queryPhoneContacts(service) }
        // The contacts query can take long enough for the call to be answered or ended.
        if (service.activeCall !== call) return
        if (service.callStates[call] != CallState.Ringing) return
        val appList = AppListHolder.getInstance(service)
        val matchResult = matchContact(contacts, phone, appList.contacts, appList.sortOrder)
        val matched = matchResult.matchedContact
        val displayName = matchResult.callerLabel ?: service.callInfos[call]?.displayName
            ?: phone.trim().takeIf { it.isNotEmpty() }
        service.callInfos[call] = CallInfo(displayName, phone, matched != null)
        DelayChecker.recordCall(callId, displayName, phone)
        val notification = buildIncomingCallNotification(service, displayName, false, phone, matched != null)
        // A fixed notification ID means each post replaces the previous incoming-call
        // notification.
        service.getSystemService(NotificationManager::class.java)?.notify(41001, notification)
        if (matchResult.autoAnswer) {
            if (!hasCallPermissions(service) || !hasNotificationPermission(service)) return
            // For example, 3 seconds waits 3000 ms.
            delay(matchResult.delaySeconds * 1_000L)
            val state = DelayChecker.store.current()
            if (service.activeCall !== call) return
            // The call ID and ringing state are checked again because the delay can outlast the
            // call.
            if (state.callId != callId) return
            if (state.state != CallState.Ringing) return
            val status = DelayChecker.status()
            if (!status.succeeded) {
                DalneriaInCallService.showStatus(service, status.error?.message)
                return
            }
            // After a successful check, a call still pending 5 seconds later is reported as not
            // confirmed.
            delay(5_000)
            if (DelayChecker.isPending(callId)) {
                DalneriaInCallService.showStatus(
                    service,
                    service.getString(R.string.incoming_call_status_not_confirmed),
                )
            }
        }
    } catch (error: CancellationException) {
        // Cancellation is rethrown so it ends the coroutine instead of being reported as a
        // failure.
        throw error
    } catch (error: Throwable) {
        CallDiagnostics.reportBroadcastFailed(
            context = service,
            callerLabel = service.callInfos[call]?.displayName,
            phone = phone,
            error = error,
        )
    }
}
