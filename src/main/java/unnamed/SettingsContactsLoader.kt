package unnamed

import android.widget.TextView
import com.dalneria.launcher.R
import com.dalneria.launcher.feature.settings.SettingsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class SettingsContactsLoader(
    private val activity: SettingsActivity,
    private val kind: Int,
) : kotlin.jvm.functions.Function2<Any?, kotlin.coroutines.Continuation<Any?>, Any?> {
    constructor(activity: SettingsActivity, completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(activity, kind)

    override fun invoke(scope: Any?, completion: kotlin.coroutines.Continuation<Any?>): Any? =
        (suspend { load() }).startCoroutineUninterceptedOrReturn(completion)

    suspend fun load() {
        when (kind) {
            0 -> {
                collectFlow(
                    activity.refreshFlow,
                    SettingsStatusRefresher(activity, null, 0),
                )
            }

            1 -> {
                // runs the collecting variant bound to the activity's lifecycle
                awaitLifecycleBlock(activity) { SettingsContactsLoader(activity, 0).load() }
            }

            2 -> {
                try {
                    val state = withContext(
                        Dispatchers.IO,
                        SettingsStatusRefresher(activity, null, 1) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?,
                    ) as StatusSnapshot

                    activity.findSummaryView(R.id.btn_detail_contacts).text =
                        activity.getString(
                            R.string.settings_contacts_hub_summary,
                            state.primaryCount,
                            state.secondaryCount,
                        )
                    activity.findValueView(R.id.btn_detail_contacts).text =
                        activity.getString(
                            R.string.settings_contacts_hub_value,
                            state.primaryCount,
                            state.secondaryCount,
                        )
                } catch (throwable: java.util.concurrent.CancellationException) {
                    throw throwable
                } catch (throwable: Throwable) {
                    activity.findSummaryView(R.id.btn_detail_contacts).text =
                        activity.getString(
                            R.string.settings_contacts_hub_summary,
                            0,
                            0,
                        )
                    activity.findValueView(R.id.btn_detail_contacts).text =
                        activity.getString(
                            R.string.settings_contacts_hub_value,
                            0,
                            0,
                        )
                }
            }

            else -> {
                val category = SettingsCategory.ElderOverview
                try {
                    val state = withContext(
                        Dispatchers.IO,
                        SettingsStatusRefresher(activity.contactsSection().activity, null, 1) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?,
                    ) as StatusSnapshot

                    if (activity.currentPage == category) {
                        activity.findViewById<TextView>(R.id.tv_elder_contacts_count)!!.text =
                            activity.getString(
                                R.string.settings_elder_contacts_count,
                                state.primaryCount + state.secondaryCount,
                            )
                    }
                } catch (throwable: java.util.concurrent.CancellationException) {
                    throw throwable
                } catch (throwable: Throwable) {
                    if (activity.currentPage == category) {
                        activity.findViewById<TextView>(R.id.tv_elder_contacts_count)!!.text =
                            activity.getString(
                                R.string.settings_elder_contacts_count,
                                0,
                            )
                    }
                }
            }
        }
    }
}
