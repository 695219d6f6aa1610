/*
 * Gathers static helpers used across the app: device-settings navigation and permission checks,
 * weather theme selection, small parsing and validation routines, coroutine start and
 * context-switch plumbing, and a constraint-layout solving pass. The layout part is recursive:
 * propagateVerticalConstraints and propagateHorizontalConstraints walk the dependents of anchors
 * whose positions are final and hand each one to direct placement or to the center and align
 * helpers, which call back into the propagate method one level deeper, while per-widget done flags
 * end the recursion. On the coroutine side, launch and both startCoroutine overloads build a job
 * from a scope, executeUndispatched routes Combiner blocks into runWithContext, and completeResume
 * and getOrCreateCancellable handle continuation resumption and reuse. The settings openers try
 * specific screens first and fall back to openAppDetailsSettings, and the open instance members
 * supply defaults for subclasses.
 */
package unnamed

import android.Manifest
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.InputFilter
import android.text.method.TransformationMethod
import com.dalneria.launcher.R
import com.dalneria.launcher.feature.settings.SettingsActivity
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class AppUtils {
	companion object {
		@JvmField
		val EMPTY_ARRAY: Array<Continuation<*>> = emptyArray()

		@JvmField
		val RESUME_TOKEN: Symbol = Symbol(2, "RESUME_TOKEN")

		@JvmField
		val NOOP_CALLBACK = Callback()

		@JvmField
		val COMPLETING_ALREADY: Symbol = Symbol(2, "COMPLETING_ALREADY")

		@JvmField
		val COMPLETING_WAITING_CHILDREN: Symbol = Symbol(2, "COMPLETING_WAITING_CHILDREN")

		@JvmField
		val COMPLETING_RETRY: Symbol = Symbol(2, "COMPLETING_RETRY")

		@JvmField
		val TOO_LATE_TO_CANCEL: Symbol = Symbol(2, "TOO_LATE_TO_CANCEL")

		@JvmField
		val SEALED: Symbol = Symbol(2, "SEALED")

		@JvmField
		val FALSE_FLAG = BooleanFlag(false)

		@JvmField
		val TRUE_FLAG = BooleanFlag(true)

		@JvmField
		val NULL_MARKER: Symbol = Symbol(2, "NULL")

		@JvmField
		val UNINITIALIZED_MARKER: Symbol = Symbol(2, "UNINITIALIZED")

		@JvmField
		val LOCK: Any = Any()

		/**
		 * Six fixed themes, one per WeatherType used here, each pairing the type with color
		 * resources for the page gradient, the three hero stops, the surface, the current-day
		 * highlight, accent, secondary text and outline; getWeatherTheme returns these same
		 * instances rather than creating new ones.
		 */
		@JvmField
		val SUNNY_THEME = WeatherVisualTheme(
			type = WeatherType.SUNNY,
			pageStartRes = R.color.weather_sunny_page_start,
			pageEndRes = R.color.weather_sunny_page_end,
			heroStartRes = R.color.weather_sunny_hero_start,
			heroMiddleRes = R.color.weather_sunny_hero_middle,
			heroEndRes = R.color.weather_sunny_hero_end,
			surfaceRes = R.color.weather_sunny_surface,
			currentDayStartRes = R.color.weather_sunny_current_start,
			currentDayEndRes = R.color.weather_sunny_current_end,
			accentRes = R.color.weather_sunny_accent,
			secondaryTextRes = R.color.weather_sunny_secondary_text,
			outlineRes = R.color.weather_sunny_outline
		)

		@JvmField
		val CLOUDY_THEME = WeatherVisualTheme(
			type = WeatherType.CLOUDY,
			pageStartRes = R.color.weather_cloudy_page_start,
			pageEndRes = R.color.weather_cloudy_page_end,
			heroStartRes = R.color.weather_cloudy_hero_start,
			heroMiddleRes = R.color.weather_cloudy_hero_middle,
			heroEndRes = R.color.weather_cloudy_hero_end,
			surfaceRes = R.color.weather_cloudy_surface,
			currentDayStartRes = R.color.weather_cloudy_current_start,
			currentDayEndRes = R.color.weather_cloudy_current_end,
			accentRes = R.color.weather_cloudy_accent,
			secondaryTextRes = R.color.weather_cloudy_secondary_text,
			outlineRes = R.color.weather_cloudy_outline
		)

		@JvmField
		val RAIN_THEME = WeatherVisualTheme(
			type = WeatherType.RAIN,
			pageStartRes = R.color.weather_rain_page_start,
			pageEndRes = R.color.weather_rain_page_end,
			heroStartRes = R.color.weather_rain_hero_start,
			heroMiddleRes = R.color.weather_rain_hero_middle,
			heroEndRes = R.color.weather_rain_hero_end,
			surfaceRes = R.color.weather_rain_surface,
			currentDayStartRes = R.color.weather_rain_current_start,
			currentDayEndRes = R.color.weather_rain_current_end,
			accentRes = R.color.weather_rain_accent,
			secondaryTextRes = R.color.weather_rain_secondary_text,
			outlineRes = R.color.weather_rain_outline
		)

		@JvmField
		val STORM_THEME = WeatherVisualTheme(
			type = WeatherType.STORM,
			pageStartRes = R.color.weather_storm_page_start,
			pageEndRes = R.color.weather_storm_page_end,
			heroStartRes = R.color.weather_storm_hero_start,
			heroMiddleRes = R.color.weather_storm_hero_middle,
			heroEndRes = R.color.weather_storm_hero_end,
			surfaceRes = R.color.weather_storm_surface,
			currentDayStartRes = R.color.weather_storm_current_start,
			currentDayEndRes = R.color.weather_storm_current_end,
			accentRes = R.color.weather_storm_accent,
			secondaryTextRes = R.color.weather_storm_secondary_text,
			outlineRes = R.color.weather_storm_outline
		)

		@JvmField
		val SNOW_THEME = WeatherVisualTheme(
			type = WeatherType.SNOW,
			pageStartRes = R.color.weather_snow_page_start,
			pageEndRes = R.color.weather_snow_page_end,
			heroStartRes = R.color.weather_snow_hero_start,
			heroMiddleRes = R.color.weather_snow_hero_middle,
			heroEndRes = R.color.weather_snow_hero_end,
			surfaceRes = R.color.weather_snow_surface,
			currentDayStartRes = R.color.weather_snow_current_start,
			currentDayEndRes = R.color.weather_snow_current_end,
			accentRes = R.color.weather_snow_accent,
			secondaryTextRes = R.color.weather_snow_secondary_text,
			outlineRes = R.color.weather_snow_outline
		)

		@JvmField
		val FOG_THEME = WeatherVisualTheme(
			type = WeatherType.FOG,
			pageStartRes = R.color.weather_fog_page_start,
			pageEndRes = R.color.weather_fog_page_end,
			heroStartRes = R.color.weather_fog_hero_start,
			heroMiddleRes = R.color.weather_fog_hero_middle,
			heroEndRes = R.color.weather_fog_hero_end,
			surfaceRes = R.color.weather_fog_surface,
			currentDayStartRes = R.color.weather_fog_current_start,
			currentDayEndRes = R.color.weather_fog_current_end,
			accentRes = R.color.weather_fog_accent,
			secondaryTextRes = R.color.weather_fog_secondary_text,
			outlineRes = R.color.weather_fog_outline
		)

		@JvmStatic
		fun openAutoStartSettings(context: Context, autoStartMode: AutoStartMode) {
			// The manufacturer is lowercased before matching, so its case does not matter, and
			// several brand strings share one branch and thus one list of screens. Each list is
			// ordered, and earlier entries are tried first.
			val targets = when (Build.MANUFACTURER.lowercase()) {
				"xiaomi", "redmi", "poco" -> {
					val customMIUIManager = StartupTarget(2, "com.miui.securitycenter", null, "extra_pkgname")
					val autoStartManager = InterceptorKey.componentTarget(
						"com.miui.securitycenter",
						"com.miui.permcenter.autostart.AutoStartManagementActivity",
					)
					// Both branches hold the same pair; only the order changes, so the mode
					// decides which screen is attempted first. AUTO_START tries the component
					// target before the StartupTarget that carries the extra key.
					if (autoStartMode == AutoStartMode.AUTO_START) {
						listOf(autoStartManager, customMIUIManager)
					} else {
						listOf(customMIUIManager, autoStartManager)
					}
				}

				"samsung" -> {
					listOf(
						InterceptorKey.componentTarget(
							"com.samsung.android.lool",
							"com.samsung.android.sm.ui.battery.BatteryActivity",
						),
						InterceptorKey.componentTarget(
							"com.samsung.android.sm",
							"com.samsung.android.sm.ui.battery.BatteryActivity",
						),
					)
				}

				"honor" -> {
					listOf(
						InterceptorKey.componentTarget(
							"com.hihonor.systemmanager",
							"com.hihonor.systemmanager.startupmgr.ui.StartupNormalAppListActivity",
						),
						InterceptorKey.componentTarget(
							"com.huawei.systemmanager",
							"com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity",
						),
					)
				}

				"huawei" -> {
					listOf(
						InterceptorKey.componentTarget(
							"com.huawei.systemmanager",
							"com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity",
						),
						InterceptorKey.componentTarget(
							"com.huawei.systemmanager",
							"com.huawei.systemmanager.optimize.bootstart.BootStartActivity",
						),
					)
				}

				"oneplus", "realme", "oppo" -> {
					listOf(
						InterceptorKey.componentTarget(
							"com.oplus.safecenter",
							"com.oplus.safecenter.permission.startup.StartupAppListActivity",
						),
						InterceptorKey.componentTarget(
							"com.coloros.safecenter",
							"com.coloros.privacypermissionsentry.PermissionTopActivity",
						),
						InterceptorKey.componentTarget(
							"com.oppo.safe",
							"com.oppo.safe.permission.startup.StartupAppListActivity",
						),
					)
				}

				"iqoo", "vivo" -> {
					listOf(
						StartupTarget(
							4,
							"com.vivo.permissionmanager",
							"com.vivo.permissionmanager.activity.BgStartUpManagerActivity",
							"packagename",
						),
						StartupTarget(
							4,
							"com.vivo.permissionmanager",
							"com.vivo.permissionmanager.activity.PurviewTabActivity",
							"packagename",
						),
					)
				}

				else -> {
					// Unknown manufacturers get no targets, so the any() below returns false and
					// the app details page opens instead.
					emptyList()
				}
			}

			// Stops at the first target whose activity starts
			val isStartActivitySuccessful = targets.any { target ->
				val intent = Intent()
				// A target may carry an action, a class name and an extra key; absent ones are
				// skipped, so a target with only a package yields an Intent limited to that
				// package. When an extra key is present, this app's own package name is put under
				// it.
				val action = target.action
				val className = target.className
				val packageName = target.packageName
				if (action != null) {
					intent.setAction(action)
				}
				intent.setPackage(packageName)
				if (className != null) {
					intent.setComponent(ComponentName(packageName, className))
				}
				val extraKey = target.appPackageExtraKey
				if (extraKey != null) {
					intent.putExtra(extraKey, context.packageName)
				}
				intent.addCategory(Intent.CATEGORY_DEFAULT)
				// NEW_TASK is needed because the Context passed in may not be an activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				// runCatching turns a missing activity or a refused start into false, so the loop
				// moves on to the next target instead of throwing.
				runCatching {
					context.startActivity(intent)
				}.isSuccess
			}

			// If nothing works, fallback to application details settings
			if (!isStartActivitySuccessful) {
				openAppDetailsSettings(context)
			}
		}

		@JvmStatic
		fun plusContext(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext =
			if (context === EmptyCoroutineContext) {
				element
			} else {
				context.fold<Any?>(element, ContextFolder(1)) as CoroutineContext
			}

		@JvmStatic
		fun getLauncherPolicy(): LauncherPolicy {
			// Maps the lowercased manufacturer to a policy name, a PolicyKind and a list of
			// package names. Brand strings in one branch share a single policy name, and any
			// unmatched value gets the "android" policy with only the settings package.
			return when (Build.MANUFACTURER.lowercase()) {
				"google" -> LauncherPolicy(
					"google",
					PolicyKind.STANDARD,
					listOf("com.google.android.apps.nexuslauncher", "com.android.settings"),
				)
				"huawei" -> LauncherPolicy(
					"huawei",
					PolicyKind.VERSION_DEPENDENT,
					listOf("com.huawei.android.launcher", "com.huawei.systemmanager"),
				)
				"honor" -> LauncherPolicy(
					"honor",
					PolicyKind.VERSION_DEPENDENT,
					listOf("com.hihonor.android.launcher", "com.hihonor.systemmanager"),
				)
				"samsung" -> LauncherPolicy(
					"samsung",
					PolicyKind.STANDARD,
					listOf("com.sec.android.app.launcher", "com.samsung.android.lool"),
				)
				"vivo", "iqoo" -> LauncherPolicy(
					"vivo",
					PolicyKind.EXTRA_SECURITY_GATE,
					listOf("com.bbk.launcher2", "com.vivo.permissionmanager"),
				)
				"xiaomi", "redmi", "poco" -> LauncherPolicy(
					"xiaomi",
					PolicyKind.RESTRICTED,
					listOf("com.miui.home", "com.miui.securitycenter"),
				)
				"oppo", "oneplus", "realme" -> LauncherPolicy(
					"oplus",
					PolicyKind.STANDARD,
					listOf("com.oplus.launcher", "com.oppo.launcher", "net.oneplus.launcher", "com.android.launcher"),
				)
				else -> LauncherPolicy("android", PolicyKind.STANDARD, listOf("com.android.settings"))
			}
		}

		@JvmStatic
		fun unboxResult(o: Any?): Any? =
			if (o is HandledFailure) InternalUtils.createFailure(o.cause) else o

		@JvmStatic
		suspend fun awaitLifecycleBlock(owner: LifecycleScope, block: Combiner) {
			val lifecycle = owner.getLifecycle()
			// A destroyed lifecycle returns at once without running the block; otherwise the call
			// suspends inside coroutineScope while the LauncherTask runs.
			if (lifecycle.state === LifecycleState.DESTROYED) return
			CoroutineScopes.coroutineScope(LauncherTask(lifecycle, block, null, 12))
		}

		@JvmStatic
		fun validateInputName(
			userInput: String?,
			defaultValue: String?,
			currentNameText: String,
			defaultTextProvider: Initializer,
		): ValidatedName {
			// All three texts are trimmed, and a null input or null default counts as empty.
			val normalizedUserInput = userInput?.trim().orEmpty()
			val normalizedDefaultValue = defaultValue?.trim().orEmpty()
			val normalizedCurrentText = currentNameText.trim()

			// Rules are checked in order. An empty input, or a non-empty default that differs from
			// the current text, yields the provider's text with the error flag set, and the
			// provider is called only in these cases. Otherwise the trimmed input is returned:
			// input " Home " with a null default gives "Home" without error, while a blank input
			// gives the provider text with the error flag.
			if (normalizedUserInput.isEmpty()) return ValidatedName(
				resolvedText = defaultTextProvider.get(),
				shouldApplyErrorText = true,
			)
			if (normalizedDefaultValue.isNotEmpty() && normalizedDefaultValue != normalizedCurrentText) {
				return ValidatedName(
					resolvedText = defaultTextProvider.get(),
					shouldApplyErrorText = true,
				)
			}
			return ValidatedName(
				resolvedText = normalizedUserInput,
				shouldApplyErrorText = false,
			)
		}

		@JvmStatic
		fun getWeatherTheme(conditionText: String): WeatherVisualTheme {
			return when {
				// Checks run top to bottom and the first hit wins, so text holding several
				// keywords takes the earliest match: text containing both 雷 and 雨 gets
				// STORM_THEME, not RAIN_THEME. Text with none of the keywords falls back to
				// CLOUDY_THEME.
				conditionText.contains("雷") -> STORM_THEME
				conditionText.contains("雪") || conditionText.contains("冰雹") -> SNOW_THEME
				conditionText.contains("雾") || conditionText.contains("霾") || conditionText.contains("沙尘") -> FOG_THEME
				conditionText.contains("雨") -> RAIN_THEME
				conditionText.contains("多云") || conditionText.contains("阴") -> CLOUDY_THEME
				conditionText.contains("晴") -> SUNNY_THEME
				else -> CLOUDY_THEME
			}
		}

		@JvmStatic
		fun completeResume(task: CancellableContinuation, delegate: Continuation<Any?>, undispatched: Boolean) {
			// Reads the task's state once and turns it into a Result: a failure when
			// getExceptionalResult finds an exception, otherwise a success holding the value from
			// getSuccessfulResult.
			val state = CancellableContinuation.STATE.get(task)
			val exception = task.getExceptionalResult(state)
			val result: Result<Any?> = if (exception != null) {
				Result.failure(exception)
			} else {
				Result.success(task.getSuccessfulResult(state))
			}
			// In the undispatched path the delegate must be a DispatchedContinuation; its inner
			// continuation is resumed directly on this thread after its context's thread elements
			// are installed.
			if (undispatched) {
				val dispatched = delegate as DispatchedContinuation
				val continuation = dispatched.continuation
				val countOrElement = dispatched.countOrElement
				val context = continuation.context
				val oldValue = ThreadContexts.updateThreadContext(context, countOrElement)
				// When updateThreadContext returns NO_THREAD_ELEMENTS there is no completion to
				// consult; otherwise updateUndispatchedCompletion may return one whose
				// clearThreadContext decides whether the restore happens here.
				val completion = if (oldValue !== ThreadContexts.NO_THREAD_ELEMENTS) {
					BitmapUtils.updateUndispatchedCompletion(continuation, context, oldValue)
				} else {
					null
				}
				try {
					continuation.resumeWith(result)
				} catch (e: Throwable) {
					// On failure the previous thread context is restored before rethrowing, unless
					// a completion exists and its clearThreadContext returns false.
					if (completion == null || completion.clearThreadContext()) {
						ThreadContexts.restoreThreadContext(context, oldValue)
					}
					throw e
				}
				// The same rule applies after a normal resume: a completion whose
				// clearThreadContext returns false skips the restore, and in every other case the
				// old context is put back.
				if (completion != null && !completion.clearThreadContext()) {
					return
				}
				ThreadContexts.restoreThreadContext(context, oldValue)
				return
			}
			// In the dispatched path the delegate receives the result and handles its own
			// dispatch.
			delegate.resumeWith(result)
		}

		@JvmStatic
		fun centerWidgetHorizontal(level: Int, measurer: ChildMeasurer, widget: ConstraintWidget, isRtl: Boolean) {
			// Places a widget that is linked on both sides, between the final positions of its two
			// targets and according to its bias. When both targets sit at the same position the
			// bias is forced to 0.5 and the margins are ignored; otherwise each side is moved
			// inward by its margin.
			var percent = widget.horizontalBiasPercent
			val leftAnchor = widget.left
			var left = leftAnchor.target.getFinalValue()
			val rightAnchor = widget.right
			var right = rightAnchor.target.getFinalValue()
			val leftWithMargin = leftAnchor.getMargin() + left
			val rightWithMargin = right - rightAnchor.getMargin()
			if (left == right) {
				percent = 0.5f
			} else {
				left = leftWithMargin
				right = rightWithMargin
			}
			val currentDimension = widget.getWidth()
			var distance = right - left - currentDimension
			// When left exceeds right the spare space is measured the other way, and the widget
			// extends leftwards from start, ending at start minus its width.
			if (left > right) distance = left - right - currentDimension
			// Positive spare space is rounded to the nearest pixel by adding 0.5 before
			// truncation; negative spare space is only truncated toward zero. Example: left 100,
			// right 300, width 50 and bias 0.5 give distance 150 and offset 75, so the widget
			// spans 175..225.
			val start = (if (distance > 0) percent * distance + 0.5f else percent * distance).toInt() + left
			widget.setFinalHorizontal(start, if (left > right) start - currentDimension else start + currentDimension)
			// Once this widget is fixed, resolution continues into its own dependents one level
			// deeper.
			propagateHorizontalConstraints(level + 1, measurer, widget, isRtl)
		}

		@JvmStatic
		fun alignLeftHorizontal(
			level: Int,
			parent: ConstraintWidget,
			measurer: ChildMeasurer,
			widget: ConstraintWidget,
			isRtl: Boolean,
		) {
			// Sizes and places a widget whose targets are final, using the bias to place it in the
			// space between the margin-adjusted targets; nothing happens when right is less than
			// left.
			val percent = widget.horizontalBiasPercent
			val leftAnchor = widget.left
			val left = leftAnchor.getMargin() + leftAnchor.target.getFinalValue()
			val rightAnchor = widget.right
			val right = rightAnchor.target.getFinalValue() - rightAnchor.getMargin()
			if (right >= left) {
				var currentDimension = widget.getWidth()
				// A widget with visibility 8 skips the sizing rules and keeps its current width.
				// Default mode 0 fills the space between the margins, and mode 2 derives the width
				// from the bias and from the width of parent, or of parent's parent when parent is
				// not a GuideWidget. The result is then raised to the minimum width and capped by
				// the maximum only when that maximum is positive.
				if (widget.visibility != 8) {
					when (widget.matchConstraintDefaultWidth) {
						2 -> {
							val parentWidth = if (parent is GuideWidget) parent.getWidth() else parent.parent.getWidth()
							currentDimension = (widget.horizontalBiasPercent * 0.5f * parentWidth).toInt()
						}

						0 -> {
							currentDimension = right - left
						}
					}
					currentDimension = Math.max(widget.matchConstraintMinWidth, currentDimension)
					val maxWidth = widget.matchConstraintMaxWidth
					if (maxWidth > 0) {
						currentDimension = Math.min(maxWidth, currentDimension)
					}
				}
				// Example: left 0, right 200, mode 0, minimum 0 and maximum 0 give width 200 and
				// start 0 + (bias * 0 + 0.5).toInt() = 0, so the widget spans 0..200.
				val spaceDimension = left + (percent * (right - left - currentDimension) + 0.5f).toInt()
				widget.setFinalHorizontal(spaceDimension, currentDimension + spaceDimension)
				propagateHorizontalConstraints(level + 1, measurer, widget, isRtl)
			}
		}

		@JvmStatic
		fun centerWidgetVertical(level: Int, measurer: ChildMeasurer, widget: ConstraintWidget) {
			// Vertical counterpart of centerWidgetHorizontal, with the same margin, 0.5-bias and
			// rounding rules. When top exceeds bottom, the offset is subtracted from top and the
			// second edge lies one height lower in value. Example: top 0, bottom 100, height 20
			// and bias 0.3 give distance 80 and offset 24, so the widget spans 24..44.
			var percent = widget.verticalBiasPercent
			val topAnchor = widget.top
			var top = topAnchor.target.getFinalValue()
			val bottomAnchor = widget.bottom
			var bottom = bottomAnchor.target.getFinalValue()
			val topWithMargin = topAnchor.getMargin() + top
			val bottomWithMargin = bottom - bottomAnchor.getMargin()
			if (top == bottom) {
				percent = 0.5f
			} else {
				top = topWithMargin
				bottom = bottomWithMargin
			}
			val currentDimension = widget.getHeight()
			var distance = bottom - top - currentDimension
			if (top > bottom) distance = top - bottom - currentDimension
			val offset = (if (distance > 0) percent * distance + 0.5f else percent * distance).toInt()
			var top2 = top + offset
			var bottom2 = top2 + currentDimension
			if (top > bottom) {
				top2 = top - offset
				bottom2 = top2 - currentDimension
			}
			widget.setFinalVertical(top2, bottom2)
			propagateVerticalConstraints(level + 1, measurer, widget)
		}

		@JvmStatic
		fun alignTopVertical(level: Int, parent: ConstraintWidget, measurer: ChildMeasurer, widget: ConstraintWidget) {
			// Vertical counterpart of alignLeftHorizontal: the same guard, sizing rules and bias
			// placement, using the height, the vertical match-constraint fields and the vertical
			// bias, with mode 2 reading the height of parent or of its parent.
			val percent = widget.verticalBiasPercent
			val topAnchor = widget.top
			val top = topAnchor.getMargin() + topAnchor.target.getFinalValue()
			val bottomAnchor = widget.bottom
			val bottom = bottomAnchor.target.getFinalValue() - bottomAnchor.getMargin()
			if (bottom >= top) {
				var currentDimension = widget.getHeight()
				if (widget.visibility != 8) {
					when (widget.matchConstraintDefaultHeight) {
						2 -> {
							currentDimension = (percent * 0.5f * if (parent is GuideWidget) parent.getHeight() else parent.parent.getHeight()).toInt()
						}

						0 -> {
							currentDimension = bottom - top
						}
					}
					currentDimension = Math.max(widget.matchConstraintMinHeight, currentDimension)
					val maxHeight = widget.matchConstraintMaxHeight
					if (maxHeight > 0) {
						currentDimension = Math.min(maxHeight, currentDimension)
					}
				}
				val spaceDimension = top + (percent * (bottom - top - currentDimension) + 0.5f).toInt()
				widget.setFinalVertical(spaceDimension, currentDimension + spaceDimension)
				propagateVerticalConstraints(level + 1, measurer, widget)
			}
		}

		@JvmStatic
		fun extractValue(o: Any?): Any? = when (o) {
			is LazyValueHolder -> o.value ?: o
			else -> o
		}

		@JvmStatic
		fun hasDefinedDimensions(
			widthView: Int,
			heightView: Int,
			widthLayout: Int,
			heightLayout: Int,
		): Boolean =
			(widthLayout == 1 || widthLayout == 2 || (widthLayout == 4 && widthView != 2)) ||
					(heightLayout == 1 || heightLayout == 2 || (heightLayout == 4 && heightView != 2))

		@JvmStatic
		fun phoneNumberVariants(value: String?): Set<String> {
			// Only digits are kept, so separators and a leading plus sign drop out; null, or a
			// value without digits, returns an empty set.
			val normalized = value?.filter { it.isDigit() }.orEmpty()
			if (normalized.isBlank()) return emptySet()
			val variants = LinkedHashSet<String>()
			variants.add(normalized)
			// A country prefix is stripped only when enough digits follow it: "0086" needs 15
			// digits in all and "86" needs 13, which leaves 11 in both cases. Example: "+86 138
			// 0000 0000" becomes 8613800000000, and the ordered set holds that first and then
			// 13800000000; a 12-digit string starting with 86 keeps only its full form.
			val stripped = when {
				normalized.startsWith("0086") && normalized.length >= 15 -> normalized.removePrefix("0086")
				normalized.startsWith("86") && normalized.length >= 13 -> normalized.removePrefix("86")
				else -> null
			}
			if (stripped != null) variants.add(stripped)
			return variants
		}

		@JvmStatic
		fun propagateVerticalConstraints(level: Int, measurer: ChildMeasurer, widget: ConstraintWidget) {
			// The done flag stops repeat visits, which also ends recursion through dependents that
			// point back; it is set at the end, and only for widgets that are not a JoinWidget.
			if (widget.verticalSolvingPassDone) return
			// A widget that still wants measuring and passes needsWrapResolution is measured
			// first, so its size is known before dependents are placed from it.
			if (widget !is GuideWidget && widget.isMeasureRequested() && needsWrapResolution(widget)) {
				GuideWidget.measure(widget, measurer, Callback())
			}
			// Dependents are walked only from anchors whose own position is already final: the top
			// list first, then the bottom and baseline lists.
			val topAnchor = widget.getAnchor(3)
			val bottomAnchor = widget.getAnchor(5)
			val top = topAnchor.getFinalValue()
			val bottom = bottomAnchor.getFinalValue()
			val topDependents = topAnchor.dependents
			if (topDependents != null && topAnchor.hasFinalValue) {
				for (node in topDependents) {
					val dependent = node.owner
					val nextLevel = level + 1
					val curBeingResolved = needsWrapResolution(dependent)
					val dependentTop = dependent.top
					val dependentBottom = dependent.bottom
					if (dependent.isMeasureRequested() && curBeingResolved) {
						GuideWidget.measure(dependent, measurer, Callback())
					}
					// Both sides count as resolved when the edge linked here is one edge of the
					// dependent and the target of its opposite edge already has a final value.
					val bothSidesResolved = (node === dependentTop && dependentBottom.target?.hasFinalValue == true) ||
							(node === dependentBottom && dependentTop.target?.hasFinalValue == true)
					// For each dependent the checks run in order, and the first match ends the
					// step. Behaviour value 3 without wrap resolution may go to alignTopVertical
					// and is otherwise left alone; a dependent still waiting for measurement is
					// skipped; a dependent tied only by its top edge, or only by its bottom edge,
					// is placed flush with its margin; one with both sides resolved and outside a
					// vertical chain is centered.
					val behaviour = dependent.listDimensionBehaviors[1]
					if (behaviour == 3 && !curBeingResolved) {
						if (behaviour == 3 && dependent.matchConstraintMaxHeight >= 0 && dependent.matchConstraintMinHeight >= 0
							&& (dependent.visibility == 8 || dependent.matchConstraintDefaultHeight == 0 && dependent.dimensionRatio == 0.0f)
							&& !dependent.isInVerticalChain() && bothSidesResolved && !dependent.isInVerticalChain()
						) {
							alignTopVertical(nextLevel, widget, measurer, dependent)
						}
						continue
					}
					if (dependent.isMeasureRequested()) {
						continue
					}
					if (node === dependentTop && dependentBottom.target == null) {
						// Example: this anchor at 100, a dependent top margin of 8 and a height of
						// 40 put the dependent at 108..148, and resolution then passes on to its
						// own dependents.
						val start = dependentTop.getMargin() + top
						dependent.setFinalVertical(start, dependent.getHeight() + start)
						propagateVerticalConstraints(nextLevel, measurer, dependent)
						continue
					}
					if (node === dependentBottom && dependentTop.target == null) {
						// The dependent's bottom edge ends one margin above this anchor's
						// position, and its height is kept.
						val end = top - dependentBottom.getMargin()
						dependent.setFinalVertical(end - dependent.getHeight(), end)
						propagateVerticalConstraints(nextLevel, measurer, dependent)
						continue
					}
					if (bothSidesResolved && !dependent.isInVerticalChain()) {
						centerWidgetVertical(nextLevel, measurer, dependent)
					}
				}
			}
			// A JoinWidget stops after the top list: its bottom and baseline dependents are not
			// walked here, and its done flag is not set.
			if (widget !is JoinWidget) {
				val bottomDependents = bottomAnchor.dependents
				if (bottomDependents != null && bottomAnchor.hasFinalValue) {
					for (node in bottomDependents) {
						val dependent = node.owner
						val nextLevel = level + 1
						val curBeingResolved = needsWrapResolution(dependent)
						val dependentTop = dependent.top
						val dependentBottom = dependent.bottom
						if (dependent.isMeasureRequested() && curBeingResolved) {
							GuideWidget.measure(dependent, measurer, Callback())
						}
						val bothSidesResolved = (node === dependentTop && dependentBottom.target?.hasFinalValue == true) ||
								(node === dependentBottom && dependentTop.target?.hasFinalValue == true)
						val behaviour = dependent.listDimensionBehaviors[1]
						if (behaviour == 3 && !curBeingResolved) {
							if (behaviour == 3 && dependent.matchConstraintMaxHeight >= 0 && dependent.matchConstraintMinHeight >= 0
								&& (dependent.visibility == 8 || dependent.matchConstraintDefaultHeight == 0 && dependent.dimensionRatio == 0.0f)
								&& !dependent.isInVerticalChain() && bothSidesResolved && !dependent.isInVerticalChain()
							) {
								alignTopVertical(nextLevel, widget, measurer, dependent)
							}
							continue
						}
						if (dependent.isMeasureRequested()) {
							continue
						}
						if (node === dependentTop && dependentBottom.target == null) {
							// Same placement rules as in the top list, measured from this widget's
							// bottom position instead of its top.
							val start = dependentTop.getMargin() + bottom
							dependent.setFinalVertical(start, dependent.getHeight() + start)
							propagateVerticalConstraints(nextLevel, measurer, dependent)
							continue
						}
						if (node === dependentBottom && dependentTop.target == null) {
							val end = bottom - dependentBottom.getMargin()
							dependent.setFinalVertical(end - dependent.getHeight(), end)
							propagateVerticalConstraints(nextLevel, measurer, dependent)
							continue
						}
						if (bothSidesResolved && !dependent.isInVerticalChain()) {
							centerWidgetVertical(nextLevel, measurer, dependent)
						}
					}
				}
				val baselineAnchor = widget.getAnchor(6)
				val baselineDependents = baselineAnchor.dependents
				if (baselineDependents != null && baselineAnchor.hasFinalValue) {
					// Baseline dependents are aligned only through their baseline edge; a
					// dependent linked by another edge, or one caught by the behaviour or
					// measurement checks, is passed over.
					val start = baselineAnchor.getFinalValue()
					for (node in baselineDependents) {
						val dependent = node.owner
						val nextLevel = level + 1
						val curBeingResolved = needsWrapResolution(dependent)
						val dependentBaseline = dependent.baseline
						if (dependent.isMeasureRequested() && curBeingResolved) {
							GuideWidget.measure(dependent, measurer, Callback())
						}
						if (dependent.listDimensionBehaviors[1] == 3 && !curBeingResolved || dependent.isMeasureRequested() || node !== dependentBaseline) {
							continue
						}
						val baselinePosition = node.getMargin() + start
						// A dependent with a baseline gets its top set so that its baseline lands
						// on the target: target 200, margin 0, baseline distance 12 and raw height
						// 30 give top 188, bottom 218 and baseline 200. Without a baseline no
						// position is set, and only the recursion happens.
						if (dependent.hasBaseline) {
							val dependentTopValue = baselinePosition - dependent.baselineDistance
							val dependentBottomValue = dependent.rawHeight + dependentTopValue
							dependent.yPosition = dependentTopValue
							dependent.top.setFinalValue(dependentTopValue)
							dependent.bottom.setFinalValue(dependentBottomValue)
							dependentBaseline.setFinalValue(baselinePosition)
							dependent.resolvedBaseline = true
						}
						propagateVerticalConstraints(nextLevel, measurer, dependent)
					}
				}
				widget.verticalSolvingPassDone = true
			}
		}

		@JvmStatic
		fun runWithContext(context: CoroutineContext, block: Combiner, continuation: Continuation<Any?>): Any? {
			val oldContext = continuation.context
			// When the ContextFolder(2) fold yields false the contexts are joined with plus;
			// otherwise foldCopies builds the merged context. ensureActive then checks the new
			// context before any work starts.
			val newContext = if (!(context.fold<Any?>(false, ContextFolder(2)) as Boolean)) {
				oldContext.plus(context)
			} else {
				BitmapUtils.foldCopies(oldContext, context, false)
			}
			ThreadContexts.ensureActive(newContext)
			val result: Any?
			if (newContext === oldContext) {
				val coroutine = ScopeCoroutine(continuation, newContext)
				result = Undispatched.startOrReturn(coroutine, true, coroutine, block)
			} else {
				val key = InterceptorKey.INSTANCE
				// With a different interceptor element, the block is created on a
				// DispatchedCoroutine and dispatched. A failure while dispatching is unwrapped
				// from DispatchException, reported to the coroutine and rethrown.
				if (newContext[key] != oldContext[key]) {
					val coroutine = DispatchedCoroutine(continuation, newContext)
					try {
						BitmapUtils.resumeCancellableWith(
							InternalUtils.intercepted((block as BaseLambda).create(coroutine, coroutine)),
							Unit,
						)
					} catch (e: Throwable) {
						var cause = e
						if (cause is DispatchException) {
							cause = cause.originalCause
						}
						coroutine.resumeWith(Result.failure(cause))
						throw cause
					}
					// Decision: 0 = undecided, 1 = suspended, 2 = resumed
					val decision = DispatchedCoroutine.DECISION
					// The loop races with completion: a decision still at 0 is set to 1 and the
					// caller suspends; a decision already at 2 means the block has finished, so
					// its state is unwrapped and either thrown as the HandledFailure cause or
					// returned as the value; any other value reports an illegal state.
					do {
						val current = decision.get(coroutine)
						if (current != 0) {
							if (current == 2) {
								val state = extractValue(JobSupport.STATE.get(coroutine))
								if (state is HandledFailure) {
									throw state.cause
								}
								return state
							}
							Errors.illegalState("Already suspended")
							return null
						}
					} while (!decision.compareAndSet(coroutine, 0, 1))
					return COROUTINE_SUSPENDED
				}
				// With the same interceptor but other elements, the block runs undispatched here,
				// with the new context's thread elements installed for the duration and restored
				// in finally, even on failure.
				val coroutine = UndispatchedCoroutine(continuation, newContext)
				val coroutineContext = coroutine.coroutineContext
				val oldValue = ThreadContexts.updateThreadContext(coroutineContext, null)
				result = try {
					Undispatched.startOrReturn(coroutine, true, coroutine, block)
				} finally {
					ThreadContexts.restoreThreadContext(coroutineContext, oldValue)
				}
			}
			return result
		}

		@JvmStatic
		fun withDetailsId(entry: Entry, id: String): Entry {
			// Returns a new Entry whose details match the old ones except for the first field,
			// which is replaced by id; every other field of the entry and its details is carried
			// over, and the input entry is not modified.
			val details = entry.details
			val newDetails = EntryDetails(
				id,
				details.name,
				details.label,
				details.description,
				details.source,
				details.link,
				details.timestamp,
				details.tags,
				details.extra,
				details.items,
			)
			return Entry(
				entry.scene,
				entry.status,
				entry.summary,
				entry.logLine,
				newDetails,
				entry.category,
				entry.eventType,
				entry.action,
			)
		}
		/**
		 * copyWithName and withSessionId both delegate to withDetailsId, so each replaces the same
		 * first details field.
		 */
		@JvmStatic fun copyWithName(entry: Entry, id: String): Entry = withDetailsId(entry, id)
		@JvmStatic fun withSessionId(entry: Entry, id: String): Entry = withDetailsId(entry, id)
		/**
		 * Passes every argument unchanged to the Function2 overload of startCoroutine.
		 */
		@JvmStatic fun launch(scope: TaskScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, defaultsMask: Int): StandaloneJob =
			startCoroutine(scope, context, start, block, defaultsMask)
		// startCoroutine for any suspend lambda (a Java frame that is no Combiner, a Kotlin suspend class)
		@JvmStatic @Suppress("UNCHECKED_CAST")
		fun startCoroutine(scope: TaskScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, defaultsMask: Int): StandaloneJob {
			// The masks work as in the Combiner overload below, except that here a null start also
			// falls back to DEFAULT. LAZY builds a LazyStart that holds the block, and any other
			// mode builds a StandaloneJob; start is called on the chosen task, and the task is
			// returned.
			val newContext = BitmapUtils.newCoroutineContext(scope, if (defaultsMask and 1 != 0) EmptyCoroutineContext else context)
			val startMode = if (defaultsMask and 2 != 0) CoroutineStart.DEFAULT else start ?: CoroutineStart.DEFAULT
			val task = if (startMode == CoroutineStart.LAZY) LazyStart(newContext, block) else StandaloneJob(newContext, true)
			task.start(startMode, task, block as suspend StandaloneJob.() -> Any?)
			return task
		}
		@JvmStatic @Suppress("UNCHECKED_CAST")
		fun executeUndispatched(context: CoroutineContext, block: Any?, continuation: Continuation<*>): Any? =
			if (block is Combiner) runWithContext(context, block, continuation as Continuation<Any?>)
			else ExplicitCalls.withContext(context, block, continuation)
		@JvmStatic fun findDependents(widget: ConstraintWidget, pass: Int, groups: ArrayList<RunGroup>, group: Solver?): RunGroup? =
			addToRunGroup(widget, pass, groups, group as RunGroup?)
		@JvmStatic fun throwMissingView(name: String): Nothing =
			throw UninitializedPropertyAccessException("lateinit property $name has not been initialized")

		@JvmStatic
		suspend fun invokeAllSuspend(jobs: List<*>, invokeJob: DataStoreInitializer<*>) {
			// updateData receives a MigrationStep holding the jobs and the cleanUps list. The
			// clean-up actions in that list run only after updateData returns, and none run if it
			// throws.
			val cleanUps = ArrayList<CleanUpAction>()
			invokeJob.updateData(MigrationStep(jobs, cleanUps, null, 0))
			val errors = ErrorHolder()
			// Every clean-up runs even after an earlier one fails; if any failed, the first error,
			// carrying the later ones as suppressed, is thrown at the end.
			for (cleanUp in cleanUps) {
				try {
					cleanUp.run()
				} catch (t: Throwable) {
					// Keep the first failure and attach the later ones to it
					val previous = errors.error
					if (previous == null) {
						errors.error = t
					} else {
						(previous as Throwable).addSuppressed(t)
					}
				}
			}
			val failure = errors.error as Throwable?
			if (failure != null) {
				throw failure
			}
		}

		@JvmStatic
		fun areNotificationsEnabled(context: Context): Boolean {
			// Any exception from the helper counts as disabled. Before O there are no channels, so
			// the app-wide switch decides. From O on, a missing manager gives false, no channel
			// found by findChannel gives true, and a found channel must not have importance NONE.
			val enabled = runCatching {
				NotificationHelper(context).notificationManager.areNotificationsEnabled()
			}.getOrDefault(false)
			if (!enabled) return false
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return true
			val manager = context.getSystemService(NotificationManager::class.java) ?: return false
			val channel = ChannelCompat.findChannel(manager) ?: return true
			return channel.importance != NotificationManager.IMPORTANCE_NONE
		}

		@JvmStatic
		fun needsWrapResolution(widget: ConstraintWidget): Boolean {
			// An axis counts when its behaviour value is 1 or 2, when the widget is already
			// resolved on that axis, or when the value is 3 with either default mode 0, no ratio
			// and a dangling dimension, or default mode 1 with resolved targets for the current
			// size.
			val behaviors = widget.listDimensionBehaviors
			val xWrap = behaviors[0]
			val yWrap = behaviors[1]
			val curParent = widget.parent as GuideWidget?
			curParent?.listDimensionBehaviors?.get(0)
			curParent?.listDimensionBehaviors?.get(1)
			val wrapContent = (xWrap == 1 || widget.isResolvedHorizontally() ||
					xWrap == 2 ||
					(xWrap == 3 && widget.matchConstraintDefaultWidth == 0 && widget.dimensionRatio == 0f && widget.hasDanglingDimension(0)) ||
					(xWrap == 3 && widget.matchConstraintDefaultWidth == 1 && widget.hasResolvedTargets(0, widget.getWidth())))
			val wrapContentY = (yWrap == 1 || widget.isResolvedVertically() ||
					yWrap == 2 ||
					(yWrap == 3 && widget.matchConstraintDefaultHeight == 0 && widget.dimensionRatio == 0f && widget.hasDanglingDimension(1)) ||
					(yWrap == 3 && widget.matchConstraintDefaultHeight == 1 && widget.hasResolvedTargets(1, widget.getHeight())))
			// The widget qualifies when it has a positive ratio and at least one axis counts, or
			// when both axes count.
			return (widget.dimensionRatio > 0f && (wrapContent || wrapContentY)) || (wrapContent && wrapContentY)
		}

		@JvmStatic
		fun canUseFullScreenIntent(context: Context): Boolean {
			// Before API 34 the check always passes; from then on, a missing manager or an
			// exception gives false.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) return true
			return runCatching {
				context.getSystemService(NotificationManager::class.java)?.canUseFullScreenIntent() == true
			}.getOrDefault(false)
		}

		@JvmStatic
		fun checkRadix(radix: Int) {
			// Accepts 2 through 36 inclusive: 16 passes, while 1 and 37 throw.
			if (radix !in 2..36) {
				throw IllegalArgumentException("radix $radix was not in valid range ${2..36}")
			}
		}

		@JvmStatic
		fun newInstanceOrNull(c: Class<*>): ViewModel? =
			try {
				// getDeclaredConstructor looks up the no-argument constructor. A missing
				// constructor, an abstract class or an inaccessible constructor is passed to
				// instantiationFailed, and null follows if that call returns. Other failures, such
				// as an exception inside the constructor or a class that is not a ViewModel, are
				// not caught here.
				c.getDeclaredConstructor().newInstance() as ViewModel
			} catch (e: NoSuchMethodException) {
				Errors.instantiationFailed("Cannot create an instance of ", c, e)
				null
			} catch (e: InstantiationException) {
				Errors.instantiationFailed("Cannot create an instance of ", c, e)
				null
			} catch (e: IllegalAccessException) {
				Errors.instantiationFailed("Cannot create an instance of ", c, e)
				null
			}

		@JvmStatic
		fun computeBackoffDelay(
			minDelayMillis: Long,
			taskKind: SuspendTaskKind,
			policy: RecoveryAction,
			consecutiveFailures: Int,
			isActive: Boolean?,
		): Long {
			// Each task kind scales the base delay: ordinal 0 by 0.85, 1 by 1 and 2 by 1.4. Any
			// other ordinal reports an unexpected branch and returns 0.
			val kindFactor = when (taskKind.ordinal) {
				0 -> 0.85f
				1 -> 1f
				2 -> 1.4f
				else -> {
					Errors.unexpectedBranch()
					return 0L
				}
			}
			// The scaled delay is clamped, then grows by 28% per consecutive failure and by a
			// third more when isActive is false (null adds nothing), and the total is clamped
			// again. Example: 10000 ms, divisor 2, ordinal 1, range 1000..30000, 2 failures and
			// inactive give 5000 + 2800 + 1666 = 9466.
			val delay = (minDelayMillis / policy.divisor * kindFactor).toLong().coerceIn(policy.minMillis, policy.maxMillis)
			val failurePenalty = if (consecutiveFailures > 0) (delay * 0.28f * consecutiveFailures).toLong() else 0L
			val inactivePenalty = if (isActive == false) delay / 3L else 0L
			return (delay + failurePenalty + inactivePenalty).coerceIn(policy.minMillis, policy.maxMillis)
		}

		@JvmStatic
		fun charsMatch(entityChar: Char, keyChar: Char, ignoreCase: Boolean): Boolean {
			// Equal chars match at once, and without ignoreCase nothing else matches. The
			// lowercase step below catches pairs whose uppercase forms differ but fold to the same
			// lowercase char.
			if (entityChar == keyChar) {
				return true
			}
			if (!ignoreCase) {
				return false
			}
			val normalizedEntityChar = entityChar.uppercaseChar()
			val normalizedKeyChar = keyChar.uppercaseChar()
			if (normalizedEntityChar == normalizedKeyChar) {
				return true
			}
			// If the uppercase chars do not match, try matching the lowercase values.
			return normalizedEntityChar.lowercaseChar() == normalizedKeyChar.lowercaseChar()
		}

		@JvmStatic
		fun addToRunGroup(
			widget: ConstraintWidget,
			pass: Int,
			groups: ArrayList<RunGroup>,
			runGroup: RunGroup?,
		): RunGroup? {
			var resultGroup = runGroup
			// Pass 0 works on horizontal group ids and any other pass on vertical ones; -1 means
			// the widget has no group yet. A widget that already belongs to runGroup returns that
			// group at once.
			val groupIndex = if (pass == 0) widget.horizontalGroup else widget.verticalGroup
			if (groupIndex != -1) {
				// Otherwise the group with the widget's id is looked up. When it is found and a
				// runGroup was passed in, runGroup's widgets are moved into it and runGroup is
				// removed from groups, merging the two.
				if (resultGroup == null || groupIndex != resultGroup.id) {
					var i = 0
					while (i < groups.size) {
						val g = groups[i]
						if (g.id == groupIndex) {
							if (resultGroup != null) {
								resultGroup.moveTo(pass, g)
								groups.remove(resultGroup)
							}
							resultGroup = g
							break
						}
						i++
					}
				} else {
					return resultGroup
				}
			}
			if (resultGroup == null) {
				// no group found, let's take the first one if we have a Helper
				if (widget is Helper) {
					val helper = widget
					// For a Helper, the first child with a group id for this pass lends that
					// group, provided it is present in groups.
					var group = -1
					for (i in 0 until helper.widgetsCount) {
						val w = helper.widgets[i]
						if (pass == 0 && w.horizontalGroup != -1) {
							group = w.horizontalGroup
							break
						}
						if (pass == 1 && w.verticalGroup != -1) {
							group = w.verticalGroup
							break
						}
					}
					if (group != -1) {
						var i = 0
						while (i < groups.size) {
							val g = groups[i]
							if (g.id == group) {
								resultGroup = g
								break
							}
							i++
						}
					}
				}
				// With still no group, a fresh one takes the next id from RunGroup.nextId and uses
				// the pass as its orientation.
				if (resultGroup == null) {
					val newGroup = RunGroup()
					newGroup.widgets = ArrayList()
					newGroup.measureResults = null
					newGroup.targetGroupId = -1
					newGroup.id = RunGroup.nextId++
					newGroup.orientation = pass
					resultGroup = newGroup
				}
				groups.add(resultGroup)
			}
			if (resultGroup.widgets.contains(widget)) {
				// we already visited it, let's return
				return resultGroup
			}
			// Adding the widget before recursing is what stops cycles: a widget reached again
			// through another anchor hits the contains check above and returns.
			resultGroup.widgets.add(widget)
			if (widget is JoinWidget) {
				// A JoinWidget also pulls in the dependents of its own anchor along the other
				// orientation: 1 when its orientation is 0, otherwise 0.
				widget.anchor.findDependents(if (widget.orientation == 0) 1 else 0, resultGroup, groups)
			}
			val groupId = resultGroup.id
			// The widget records its group id; then each anchor for this pass, and finally the
			// center anchor, adds its dependents to the same group.
			if (pass == 0) {
				widget.horizontalGroup = groupId
				widget.left.findDependents(pass, resultGroup, groups)
				widget.right.findDependents(pass, resultGroup, groups)
			} else {
				widget.verticalGroup = groupId
				widget.top.findDependents(pass, resultGroup, groups)
				widget.baseline.findDependents(pass, resultGroup, groups)
				widget.bottom.findDependents(pass, resultGroup, groups)
			}
			widget.center.findDependents(pass, resultGroup, groups)
			return resultGroup
		}

		@JvmStatic
		fun getElement(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? =
			if (element.key == key) element else null

		@JvmStatic
		fun resolveColorStateList(context: Context, typedArray: TypedArray, index: Int): ColorStateList? {
			// A non-zero resource id is looked up through InternalUtils first. When the attribute
			// is absent, has id 0, or the lookup returns null, the typed array's own
			// getColorStateList decides.
			if (typedArray.hasValue(index)) {
				val resourceId = typedArray.getResourceId(index, 0)
				if (resourceId != 0) {
					val colors = InternalUtils.getColorStateList(context, resourceId)
					if (colors != null) {
						return colors
					}
				}
			}
			return typedArray.getColorStateList(index)
		}

		@JvmStatic
		fun parseEasingControlPoint(points: Array<String>, index: Int): Float {
			// toFloat throws on text that is not a number, and values outside 0..1 are rejected; 0
			// and 1 themselves pass.
			val value = points[index].toFloat()
			if (value < 0.0f || value > 1.0f) {
				throw IllegalArgumentException(
					"Motion easing control point value must be between 0 and 1; instead got: $value"
				)
			}
			return value
		}

		@JvmStatic
		@Suppress("UNCHECKED_CAST")
		fun getOrCreateState(owner: LifecycleScope): CoroutineScope {
			// Creates at most one stored scope per lifecycle and keeps it in the holder's
			// reference. The first compare-and-set from null wins, so racing callers end up with
			// the same scope.
			val lifecycle = owner.getLifecycle()
			val holder = lifecycle.scopeHolder
			while (true) {
				val existing = (holder.reference as AtomicReference<Any?>).get() as CoroutineScope?
				if (existing != null) {
					return existing
				}
				val job = SupervisorJob()
				// The scope's context joins a SupervisorJob with the immediate main dispatcher.
				val context = plusContext(job, MainDispatcherLoader.dispatcher.immediate)
				val scope = CoroutineScope(lifecycle, context)
				val reference = holder.reference as AtomicReference<Any?>
				// A failed compare-and-set is retried while the reference is still null. Once
				// another caller has stored a scope, the outer loop reads and returns that one,
				// and the scope built here is dropped.
				do {
					// Only the caller whose compare-and-set succeeds starts the
					// ObserverRegistration coroutine, with defaultsMask 2 forcing the default
					// start mode, so it starts once per stored scope.
					if (reference.compareAndSet(null, scope)) {
						startCoroutine(
							scope,
							MainDispatcherLoader.dispatcher.immediate,
							null,
							ObserverRegistration(scope, null, 6),
							2,
						)
						return scope
					}
				} while (reference.get() == null)
			}
		}

		@JvmStatic
		fun getOrCreateCancellable(delegate: Continuation<*>): CancellableContinuation? {
			// A plain continuation always gets a new CancellableContinuation; only a
			// DispatchedContinuation has a reusable slot to claim.
			if (delegate !is DispatchedContinuation) {
				return CancellableContinuation(1, delegate)
			}
			val claimed = BitmapUtils.REUSABLE_CLAIMED
			val updater = DispatchedContinuation.REUSABLE_UPDATER
			var reused: CancellableContinuation? = null
			var candidate: CancellableContinuation? = null
			// Claim the reusable instance held by the dispatched continuation
			claim@ while (true) {
				val state = updater.get(delegate)
				// An empty slot is marked claimed, and no instance is reused. A slot holding a
				// CancellableContinuation is swapped to claimed by compare-and-set; on success
				// that instance becomes the candidate, and if the slot changed in the meantime the
				// state is read again.
				if (state == null) {
					updater.set(delegate, claimed)
					break
				}
				if (state is CancellableContinuation) {
					do {
						if (updater.compareAndSet(delegate, state, claimed)) {
							candidate = state
							break@claim
						}
					} while (updater.get(delegate) === state)
					continue
				}
				// Any value other than the claimed marker or a Throwable is reported as
				// inconsistent, and null is returned; the marker or a Throwable makes the loop
				// read the slot again.
				if (state !== claimed && state !is Throwable) {
					Errors.illegalStateFor(state, "Inconsistent state ")
					return null
				}
			}
			if (candidate != null) {
				val stateUpdater = CancellableContinuation.STATE
				val state = stateUpdater.get(candidate)
				// A candidate already completed with an idempotent resume is not reused: it is
				// detached, and a new continuation is built. Otherwise its decision and state are
				// reset to the active values and it is returned.
				if (state is CompletedContinuation && state.idempotentResume != null) {
					candidate.detachChild()
				} else {
					CancellableContinuation.DECISION.set(candidate, 536870911)
					stateUpdater.set(candidate, ActiveState.INSTANCE)
					reused = candidate
				}
				if (reused != null) {
					return reused
				}
			}
			// Reached when nothing was claimed or the candidate was rejected.
			return CancellableContinuation(2, delegate)
		}

		@JvmStatic
		fun hasNotificationPermission(context: Context): Boolean {
			// From API 33 the runtime POST_NOTIFICATIONS grant is required first. After that, both
			// areNotificationsEnabled and canUseFullScreenIntent must hold, so on API 34 and later
			// a denied full-screen permission also gives false.
			if (Build.VERSION.SDK_INT >= 33 && context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
				return false
			}
			return areNotificationsEnabled(context) && canUseFullScreenIntent(context)
		}

		@JvmStatic
		fun hasCallPermissions(context: Context): Boolean {
			val sdkInt = Build.VERSION.SDK_INT
			// CALL_PHONE, READ_PHONE_STATE and READ_CALL_LOG are always required, while
			// ANSWER_PHONE_CALLS is checked only on O and later; any missing grant gives false.
			return context.checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED &&
					context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
					context.checkSelfPermission(Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED &&
					(sdkInt < Build.VERSION_CODES.O || context.checkSelfPermission(Manifest.permission.ANSWER_PHONE_CALLS) == PackageManager.PERMISSION_GRANTED)
		}

		@JvmStatic
		fun propagateHorizontalConstraints(level: Int, measurer: ChildMeasurer, widget: ConstraintWidget, isRtl: Boolean) {
			// Horizontal counterpart of propagateVerticalConstraints, using left and right anchors
			// and no baseline step; isRtl is passed unchanged to every helper it calls. The done
			// flag guards against repeat visits and is set only for widgets that are not a
			// JoinWidget.
			if (widget.horizontalSolvingPassDone) return
			if (widget !is GuideWidget && widget.isMeasureRequested() && needsWrapResolution(widget)) {
				GuideWidget.measure(widget, measurer, Callback())
			}
			val leftAnchor = widget.getAnchor(2)
			val rightAnchor = widget.getAnchor(4)
			val left = leftAnchor.getFinalValue()
			val right = rightAnchor.getFinalValue()
			val leftDependents = leftAnchor.dependents
			if (leftDependents != null && leftAnchor.hasFinalValue) {
				for (node in leftDependents) {
					val dependent = node.owner
					val nextLevel = level + 1
					val curBeingResolved = needsWrapResolution(dependent)
					val dependentLeft = dependent.left
					val dependentRight = dependent.right
					if (dependent.isMeasureRequested() && curBeingResolved) {
						GuideWidget.measure(dependent, measurer, Callback())
					}
					val bothSidesResolved = (node === dependentLeft && dependentRight.target?.hasFinalValue == true) ||
							(node === dependentRight && dependentLeft.target?.hasFinalValue == true)
					val behaviour = dependent.listDimensionBehaviors[0]
					// Same ordered checks as the vertical walk: behaviour value 3 without wrap
					// resolution may go to alignLeftHorizontal with this widget as parent, a
					// dependent waiting for measurement is skipped, a one-sided link is placed
					// flush with its margin, and a two-sided link outside a horizontal chain is
					// centered.
					if (behaviour == 3 && !curBeingResolved) {
						if (behaviour == 3 && dependent.matchConstraintMaxWidth >= 0 && dependent.matchConstraintMinWidth >= 0
							&& (dependent.visibility == 8 || dependent.matchConstraintDefaultWidth == 0 && dependent.dimensionRatio == 0.0f)
							&& !dependent.isInHorizontalChain() && bothSidesResolved && !dependent.isInHorizontalChain()
						) {
							alignLeftHorizontal(nextLevel, widget, measurer, dependent, isRtl)
						}
						continue
					}
					if (dependent.isMeasureRequested()) {
						continue
					}
					if (node === dependentLeft && dependentRight.target == null) {
						// Example: a left anchor at 40, a dependent margin of 16 and a width of
						// 100 put the dependent at 56..156.
						val start = dependentLeft.getMargin() + left
						dependent.setFinalHorizontal(start, dependent.getWidth() + start)
						propagateHorizontalConstraints(nextLevel, measurer, dependent, isRtl)
						continue
					}
					if (node === dependentRight && dependentLeft.target == null) {
						val end = left - dependentRight.getMargin()
						dependent.setFinalHorizontal(end - dependent.getWidth(), end)
						propagateHorizontalConstraints(nextLevel, measurer, dependent, isRtl)
						continue
					}
					if (bothSidesResolved && !dependent.isInHorizontalChain()) {
						centerWidgetHorizontal(nextLevel, measurer, dependent, isRtl)
					}
				}
			}
			if (widget !is JoinWidget) {
				val rightDependents = rightAnchor.dependents
				if (rightDependents != null && rightAnchor.hasFinalValue) {
					for (node in rightDependents) {
						val dependent = node.owner
						val nextLevel = level + 1
						val curBeingResolved = needsWrapResolution(dependent)
						val dependentLeft = dependent.left
						val dependentRight = dependent.right
						if (dependent.isMeasureRequested() && curBeingResolved) {
							GuideWidget.measure(dependent, measurer, Callback())
						}
						val bothSidesResolved = (node === dependentLeft && dependentRight.target?.hasFinalValue == true) ||
								(node === dependentRight && dependentLeft.target?.hasFinalValue == true)
						val behaviour = dependent.listDimensionBehaviors[0]
						if (behaviour == 3 && !curBeingResolved) {
							if (behaviour == 3 && dependent.matchConstraintMaxWidth >= 0 && dependent.matchConstraintMinWidth >= 0
								&& ((dependent.visibility == 8 || dependent.matchConstraintDefaultWidth == 0 && dependent.dimensionRatio == 0.0f)
										&& !dependent.isInHorizontalChain() && bothSidesResolved && !dependent.isInHorizontalChain())
							) {
								alignLeftHorizontal(nextLevel, widget, measurer, dependent, isRtl)
							}
							continue
						}
						if (dependent.isMeasureRequested()) {
							continue
						}
						if (node === dependentLeft && dependentRight.target == null) {
							// Same rules as in the left list, measured from this widget's right
							// position.
							val start = dependentLeft.getMargin() + right
							dependent.setFinalHorizontal(start, dependent.getWidth() + start)
							propagateHorizontalConstraints(nextLevel, measurer, dependent, isRtl)
							continue
						}
						if (node === dependentRight && dependentLeft.target == null) {
							val end = right - dependentRight.getMargin()
							dependent.setFinalHorizontal(end - dependent.getWidth(), end)
							propagateHorizontalConstraints(nextLevel, measurer, dependent, isRtl)
							continue
						}
						if (bothSidesResolved && !dependent.isInHorizontalChain()) {
							centerWidgetHorizontal(nextLevel, measurer, dependent, isRtl)
						}
					}
				}
				widget.horizontalSolvingPassDone = true
			}
		}

		@JvmStatic
		fun isAccessibilityServiceEnabled(context: Context, serviceId: String): Boolean {
			val resolver = context.contentResolver
			// The setting holds colon-separated service ids. Each piece is trimmed, empty pieces
			// are dropped, and the rest are compared with the trimmed serviceId ignoring case, so
			// "a/.X:b/.Y" matches " B/.y ". A null setting gives false.
			val raw = Settings.Secure.getString(resolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
			val target = serviceId.trim()

			return raw?.split(':')?.map { it.trim() }?.filter { it.isNotEmpty() }?.any { it.equals(target, ignoreCase = true) } ?: false
		}

		@JvmStatic
		fun isFunctionCall(s: String, prefix: String): Boolean {
			// The text must start with prefix followed by "(" and end with ")": with prefix "max",
			// both "max(1,2)" and "max()" match, while "max" and "maxi(1)" do not. The part
			// between the parentheses is not checked.
			return s.startsWith("$prefix(") && s.endsWith(")")
		}

		// Bit 1 of defaultsMask selects the empty context, bit 2 the default start mode
		@JvmStatic
		fun startCoroutine(
			scope: TaskScope,
			context: CoroutineContext?,
			start: CoroutineStart?,
			block: Combiner,
			defaultsMask: Int,
		): StandaloneJob {
			var coroutineContext = context
			var startMode = start
			if (defaultsMask and 1 != 0) {
				coroutineContext = EmptyCoroutineContext
			}
			if (defaultsMask and 2 != 0) {
				startMode = CoroutineStart.DEFAULT
			}
			// Unlike the Function2 overload, a null start without bit 2 stays null here; only LAZY
			// builds a LazyStart, and every other value builds a StandaloneJob.
			val newContext = BitmapUtils.newCoroutineContext(scope, coroutineContext)
			val task = if (startMode == CoroutineStart.LAZY)
				LazyStart(newContext, block)
			else
				StandaloneJob(newContext, true)
			task.start(startMode, task, block)
			return task
		}

		@JvmStatic
		fun minusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext =
			if (element.key == key) EmptyCoroutineContext else element

		@JvmStatic
		fun openAppDetailsSettings(context: Context) {
			// Opens this app's details page. Any failure to build or start the intent is caught
			// and dropped, so the call does not throw.
			runCatching {
				val intent = Intent(
					Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
					Uri.parse("package:${context.packageName}"),
				)
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				context.startActivity(intent)
			}.exceptionOrNull()?.message
		}

		@JvmStatic
		fun openNotificationSettings(activity: SettingsActivity) {
			activity.runCatching {
				val sdkInt = Build.VERSION.SDK_INT
				// The first matching branch decides. On API 34 and later, with notifications on
				// but full-screen intents not allowed, the full-screen-intent page opens;
				// otherwise, from O on, the app's notification settings open with the package
				// extra; before O, the app details page opens.
				val intent = when {
					sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && areNotificationsEnabled(activity) && !canUseFullScreenIntent(
						activity
					) -> {
						Intent(
							Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT,
							Uri.parse("package:${activity.packageName}"),
						)
					}

					sdkInt >= Build.VERSION_CODES.O -> {
						Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
							putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
						}
					}

					else -> {
						Intent(
							Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
							Uri.parse("package:${activity.packageName}"),
						)
					}

				}.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				activity.startActivity(intent)
			}.onFailure {
				// Any failure, including one while choosing the intent, falls back to the app
				// details page, whose opener catches its own errors.
				openAppDetailsSettings(activity)
			}
		}
	}

	/**
	 * No-op default; setSelected below is the same, and subclasses override both to react.
	 */
	open fun setExpanded(expanded: Boolean) {}

	open fun setSelected(selected: Boolean) {}

	/**
	 * Throws unless a subclass overrides it; getScaledValue below behaves the same way.
	 */
	open fun bindProgress(target: ViewTarget, progress: Float): Unit = throw UnsupportedOperationException()

	/**
	 * Identity by default: the given method, null included, is returned unchanged.
	 */
	open fun applyTransformationMethod(method: TransformationMethod?): TransformationMethod? = method

	/**
	 * A null array becomes an empty one and null entries are dropped, so [a, null, b] gives [a,
	 * b].
	 */
	open fun filterInputs(filters: Array<InputFilter?>?): Array<InputFilter> = filters.orEmpty().filterNotNull().toTypedArray()

	open fun getScaledValue(value: Any?): Float = throw UnsupportedOperationException()

	/**
	 * Reports no animation unless overridden.
	 */
	open fun isAnimating(): Boolean = false
}
