// The app's small types that only AppUtils names (under the names it gives them).
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager

/** The outcome of AppUtils.validateInputName: the text to show, and whether to flag it. */
class ValidatedName(resolvedText: Any?, @JvmField val shouldApplyErrorText: Boolean) {
    /** The supplier's value as text (a default text provider may hand back any value). */
    @JvmField
    val resolvedText: String = resolvedText.toString()
}

/** A vendor's home-role policy kind, under the name AppUtils.getLauncherPolicy gives it. */
typealias PolicyKind = SecurityTier

/** A vendor settings page, under the name AppUtils.openAutoStartSettings gives it. */
typealias StartupTarget = OemSettingsTarget

/** The intent extra that carries this app's package name to the vendor page. */
val OemSettingsTarget.appPackageExtraKey: String? get() = packageExtraKey

/** How heavy a periodic background task is; AppUtils.computeBackoffDelay scales by it. */
enum class SuspendTaskKind { LIGHT, NORMAL, HEAVY }

/** The share of the minimum delay a retry policy waits (delay = minDelay / divisor, clamped). */
val RecoveryAction.divisor: Long get() = if (this == RecoveryAction.RECOVER) 2L else 1L

/** Shortest wait of the policy: a recovery retries sooner than a relaunch. */
val RecoveryAction.minMillis: Long get() = if (this == RecoveryAction.RECOVER) 15_000L else 30_000L

/** Longest wait of the policy. */
val RecoveryAction.maxMillis: Long get() = if (this == RecoveryAction.RECOVER) 120_000L else 600_000L

/** The incoming-call notification channel, null when it was never made. */
object ChannelCompat {
    @JvmStatic
    fun findChannel(manager: NotificationManager): NotificationChannel? = IncomingCallChannelCompat.B(manager)
}
