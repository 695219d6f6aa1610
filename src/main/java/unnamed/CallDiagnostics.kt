package unnamed

import android.app.role.RoleManager
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.PowerManager
import android.telecom.TelecomManager
import android.view.View
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import org.json.JSONException
import org.json.JSONObject

/**
 * The app's shared diagnostics state, in the companion: the once-per-process flags of the crash
 * handler and the watchdog, the store of reports not yet delivered, the call sessions in progress,
 * and the chain of steps of the last incoming call shown on the settings page; plus the dialog
 * factory and coroutine context keys. An instance is also the base the app's
 * SignaturesDiagnostics extends.
 */
open class CallDiagnostics(@JvmField val kind: Int) {

    /**
     * The certificates packageName is signed with: SignaturesDiagnostics reads them. The base has
     * no way of its own.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    open fun getSignatures(pm: PackageManager, packageName: String): Array<Signature>? =
        throw UnsupportedOperationException()

    /** The incoming-call readiness as the call diagnostics record it: one state per item. */
    class PermissionSnapshot(@JvmField val readiness: IncomingGuardReadiness) {
        @JvmField
        val states: List<IncomingGuardDiagnosticState> =
            readiness.items.map { IncomingGuardDiagnosticState(PermissionType.valueOf((it as GuardItem).item.name), it.ready) }

        /** One line, e.g. "来电准备 5/6, 待办 DefaultPhone: NotificationPermission=就绪, DefaultPhone=未就绪, ...". */
        fun summary(): String {
            val missing = readiness.findFirstNotReady()?.let { ", 待办 ${it.item}" }.orEmpty()
            return "来电准备 ${readiness.countReady()}/${readiness.items.size}$missing: " + states.joinToString(", ") {
                "${it.item}=" + when (it.isReady) { true -> "就绪"; false -> "未就绪"; null -> "未知" }
            }
        }
    }

    companion object {
        /** The instance whose methods the delivery code calls. */
        @JvmField
        val INSTANCE = CallDiagnostics(0)

        @JvmField
        val crashHandlerLock = Any()

        /** Read and written under crashHandlerLock. */
        @JvmField
        var crashHandlerInstalled = false

        @JvmField
        val watchdogLock = Any()

        /** Read and written under watchdogLock. */
        @JvmField
        var watchdogStarted = false

        /** Marks a lazy value not computed yet (the synchronized lazy). */
        @JvmField
        val UNINITIALIZED_VALUE: Any = object : Any() {
            override fun toString() = "UNINITIALIZED_VALUE"
        }

        /** Key of the context's dispatcher (ContinuationInterceptor.Key). */
        @JvmField
        val KEY: CoroutineContext.Key<ContinuationInterceptor> = ContinuationInterceptor.Key

        /** Key of the context's job (Job.Key). */
        @JvmField
        val jobKey: CoroutineContext.Key<Job> = Job.Key

        /** Key of the NestedDataStore element that marks an updateData call in progress. */
        @JvmField
        val NESTED_KEY: TaskContextKey<NestedDataStore> = object : TaskContextKey<NestedDataStore> {}

        // -----------------------------------------------------------------------------------
        // Dialogs

        /**
         * A dialog showing view as its whole content. The form with defaults of
         * createDialog(context, view, cancelable = true, transparent = true): bit 2 of
         * defaultsMask keeps the dialog cancelable (by back and by touching outside), otherwise
         * it is not; bit 3 gives the window a transparent background so view's own card shape
         * shows, otherwise the theme's background stays.
         */
        @JvmStatic
        fun createDialog(context: Context, view: View, defaultsMask: Int): ConfirmDialog {
            val cancelable = defaultsMask and 4 != 0
            val transparent = defaultsMask and 8 != 0
            val dialog = ConfirmDialog(context, 0)
            dialog.controller.customView = view
            dialog.setCancelable(cancelable)
            dialog.setCanceledOnTouchOutside(cancelable)
            if (transparent) {
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            dialog.setOnShowListener(WidthLimitedDialogListener(dialog, context, null))
            return dialog
        }

        /** createDialog. */
        @JvmStatic
        fun createDialogDefault(context: Context, view: View, defaultsMask: Int): ConfirmDialog =
            createDialog(context, view, defaultsMask)

        /** createDialog. */
        @JvmStatic
        fun buildDialog(context: Context, view: View, defaultsMask: Int): ConfirmDialog =
            createDialog(context, view, defaultsMask)

        // -----------------------------------------------------------------------------------
        // Reports not yet delivered

        private const val PENDING_PREFS = "lobster_pending_reports"

        private fun pendingPrefs(context: Context): SharedPreferences =
            context.applicationContext.getSharedPreferences(PENDING_PREFS, Context.MODE_PRIVATE)

        /**
         * Stores report under its id, replacing an earlier one with the same id. commitNow
         * writes to disk before returning (the crash handler needs that); otherwise the write is
         * asynchronous.
         */
        @JvmStatic
        fun upsertPendingReport(context: Context, report: PendingReport, commitNow: Boolean) {
            val value = JSONObject().put("endpoint", report.endpoint).put("payload", report.payload).toString()
            val editor = pendingPrefs(context).edit().putString(report.reportId, value)
            if (commitNow) editor.commit() else editor.apply()
        }

        @JvmStatic
        fun removePendingReport(context: Context, reportId: String) {
            pendingPrefs(context).edit().remove(reportId).apply()
        }

        /** Every stored report; an entry that no longer parses is dropped. */
        @JvmStatic
        fun loadPendingReports(context: Context): List<PendingReport> {
            val prefs = pendingPrefs(context)
            val reports = ArrayList<PendingReport>()
            for ((id, value) in prefs.all) {
                try {
                    val json = JSONObject(value as String)
                    reports.add(PendingReport(id, json.getString("endpoint"), json.getString("payload")))
                } catch (e: JSONException) {
                    removePendingReport(context, id)
                } catch (e: ClassCastException) {
                    removePendingReport(context, id)
                }
            }
            return reports
        }

        // -----------------------------------------------------------------------------------
        // Call sessions in progress (kept by CallManager)

        /** Ends session sessionId on channel in CallManager; null (the request watchdog) ends the one open. */
        @JvmStatic
        fun update(channel: CallChannel, sessionId: String?) {
            CallManager.INSTANCE.endSession(channel, sessionId ?: CallManager.INSTANCE.current(channel))
        }

        // -----------------------------------------------------------------------------------
        // The incoming-call chain

        private const val CHAIN_PREFS = "incoming_call_diagnostics"
        private const val KEY_CHAIN = "chain"
        private const val KEY_CALLER = "caller"
        private const val KEY_DETAIL = "detail"
        private const val KEY_FAILURE_CATEGORY = "failure_category"
        private const val KEY_FAILURE_DETAIL = "failure_detail"
        private const val KEY_UPDATED_AT = "updated_at"

        /** Steps this far apart belong to different calls, so the older chain is dropped. */
        private const val CHAIN_GAP_MILLIS = 120_000L
        private const val MAX_CHAIN = 20
        private val chainLock = Any()

        private fun chainPrefs(context: Context): SharedPreferences =
            context.applicationContext.getSharedPreferences(CHAIN_PREFS, Context.MODE_PRIVATE)

        /**
         * Appends event to the chain of the current call. A step more than CHAIN_GAP_MILLIS
         * after the previous one starts a new chain and clears the caller, detail and failure of
         * the old one. A non-blank callerLabel or detail and a non-null failure replace the
         * stored ones.
         */
        @JvmStatic
        fun recordChain(
            context: Context,
            event: DiagnosticEvent,
            callerLabel: String?,
            detail: String?,
            failure: IncomingCallFailureReason?,
            timestamp: Long,
        ) {
            val prefs = chainPrefs(context)
            synchronized(chainLock) {
                val newCall = timestamp - prefs.getLong(KEY_UPDATED_AT, 0L) > CHAIN_GAP_MILLIS
                val chain = if (newCall) ArrayList() else loadCallChain(context)
                chain.add(TraceEntry(event, timestamp))
                while (chain.size > MAX_CHAIN) {
                    chain.removeAt(0)
                }
                val editor = prefs.edit()
                if (newCall) {
                    editor.remove(KEY_CALLER).remove(KEY_DETAIL).remove(KEY_FAILURE_CATEGORY).remove(KEY_FAILURE_DETAIL)
                }
                editor.putString(KEY_CHAIN, chain.joinToString(",") { it.encode() })
                editor.putLong(KEY_UPDATED_AT, timestamp)
                callerLabel?.trim()?.takeIf { it.isNotEmpty() }?.let { editor.putString(KEY_CALLER, it) }
                detail?.trim()?.takeIf { it.isNotEmpty() }?.let { editor.putString(KEY_DETAIL, it) }
                if (failure != null) {
                    editor.putString(KEY_FAILURE_CATEGORY, failure.category.name).putString(KEY_FAILURE_DETAIL, failure.detail)
                }
                editor.apply()
            }
            DiagnosticLogger.log("[来电诊断] " + joinNonBlank(event.name, callerLabel, detail, failure?.describe()))
        }

        /**
         * recordChain with Kotlin's default-argument convention: bit 2 of defaultsMask leaves the
         * caller label as stored, bit 3 the detail, bit 4 the failure; the time is always now.
         */
        @JvmStatic
        fun recordChainWithDefaults(
            context: Context,
            event: DiagnosticEvent,
            callerLabel: String?,
            detail: String?,
            failure: IncomingCallFailureReason?,
            defaultsMask: Int,
        ) {
            recordChain(
                context,
                event,
                if (defaultsMask and 4 != 0) null else callerLabel,
                if (defaultsMask and 8 != 0) null else detail,
                if (defaultsMask and 16 != 0) null else failure,
                System.currentTimeMillis(),
            )
        }

        /** The steps of the last call, oldest first; empty when none was recorded. */
        @JvmStatic
        fun loadCallChain(context: Context): ArrayList<TraceEntry> {
            val stored = chainPrefs(context).getString(KEY_CHAIN, null)
            val chain = ArrayList<TraceEntry>()
            if (!stored.isNullOrEmpty()) {
                for (part in stored.split(',')) {
                    TraceEntry.parse(part)?.let { chain.add(it) }
                }
            }
            return chain
        }

        /** The caller of the last call, or null. */
        @JvmStatic
        fun loadCallerLabel(context: Context): String? = chainPrefs(context).getString(KEY_CALLER, null)

        /** The failure of the last call, or null when it had none. */
        @JvmStatic
        fun loadFailure(context: Context): IncomingCallFailureReason? {
            val prefs = chainPrefs(context)
            val name = prefs.getString(KEY_FAILURE_CATEGORY, null) ?: return null
            val category = FailureCategory.values().firstOrNull { it.name == name } ?: return null
            return IncomingCallFailureReason(category, prefs.getString(KEY_FAILURE_DETAIL, null))
        }

        /** The trimmed non-blank parts joined by " | ". */
        @JvmStatic
        fun joinNonBlank(vararg parts: String?): String =
            parts.mapNotNull { it?.trim()?.takeIf { text -> text.isNotEmpty() } }.joinToString(" | ")

        /**
         * The incoming-call readiness (by default checked now: the six items of the settings card,
         * in its order).
         */
        @JvmStatic
        fun collectPermissionStatus(context: Context, readiness: IncomingGuardReadiness?): PermissionSnapshot {
            if (readiness != null) return PermissionSnapshot(readiness)
            val defaultPhone = if (Build.VERSION.SDK_INT >= 29) {
                context.getSystemService(RoleManager::class.java)?.let { SystemApiCompat.isDialerRoleHeld(it) } == true
            } else {
                context.getSystemService(TelecomManager::class.java)?.defaultDialerPackage == context.packageName
            }
            val power = context.getSystemService(PowerManager::class.java)
            val settings = AppListHolder.getInstance(context).repository.settings
            return PermissionSnapshot(IncomingGuardReadiness(listOf(
                GuardItem(SystemPermission.NotificationPermission, AppUtils.hasNotificationPermission(context)),
                GuardItem(SystemPermission.DefaultPhone, defaultPhone),
                GuardItem(SystemPermission.PhonePermission, AppUtils.hasCallPermissions(context)),
                GuardItem(SystemPermission.BatteryOptimization, power?.isIgnoringBatteryOptimizations(context.packageName) == true),
                GuardItem(SystemPermission.AutoStart, settings.autoStart),
                GuardItem(SystemPermission.BackgroundStart, settings.backgroundStart),
            )))
        }

        private fun reasonOf(failure: FailureRecord?): IncomingCallFailureReason? =
            failure?.let { IncomingCallFailureReason(it.category, it.detail) }

        /** Answering the call failed: a chain step with the failure, and an error report. */
        @JvmStatic
        fun reportAcceptFailed(context: Context, message: String?, failure: FailureRecord?) {
            reportActionFailed(context, DiagnosticEvent.AcceptFailed, "ACCEPT_CALL_FAILED", "accept_incoming_call", message, reasonOf(failure))
        }

        /** Hanging up failed: a chain step with the failure, and an error report. */
        @JvmStatic
        fun reportDeclineFailed(context: Context, message: String?, failure: FailureRecord?) {
            reportActionFailed(context, DiagnosticEvent.DeclineFailed, "DECLINE_CALL_FAILED", "decline_incoming_call", message, reasonOf(failure))
        }

        private fun reportActionFailed(
            context: Context,
            event: DiagnosticEvent,
            errorCode: String,
            step: String,
            message: String?,
            reason: IncomingCallFailureReason?,
        ) {
            recordChain(context, event, null, message, reason, System.currentTimeMillis())
            DiagnosticLogger.report(
                context,
                "来电",
                DiagnosticSeverity.ERROR,
                message ?: reason?.describe() ?: errorCode,
                DiagnosticRecord(message = errorCode, code = step, description = reason?.describe()),
            )
        }

        /**
         * The incoming-call service could not hand the call to the screen. The number goes into
         * the local chain only, not into the report.
         */
        @JvmStatic
        fun reportBroadcastFailed(context: Context, callerLabel: String?, phone: String?, error: Throwable) {
            val cause = error.javaClass.simpleName + (error.message?.let { ": $it" } ?: "")
            recordChain(context, DiagnosticEvent.BroadcastFailed, callerLabel, joinNonBlank(phone, cause), null, System.currentTimeMillis())
            DiagnosticLogger.report(
                context,
                "来电",
                DiagnosticSeverity.ERROR,
                cause,
                DiagnosticRecord(
                    message = "INCOMING_BROADCAST_FAILED",
                    code = "show_incoming_call",
                    items = DiagnosticLogger.framesOf(error.stackTrace),
                ),
            )
        }

        /** The call's audio was moved to the speaker. */
        @JvmStatic
        fun reportSpeakerEnabled(context: Context) {
            recordChain(context, DiagnosticEvent.SpeakerEnabled, null, null, null, System.currentTimeMillis())
        }
    }
}
