// Small app functions used from several places:
//   getCompatDrawable(context, resId) = the drawable of a resource (as AppCompatResources.getDrawable)
//   reportDeliveryKey(source, severity, payload, id) = the delivery key of a diagnostics report
//   filterItems(items, query)    = the settings search filter
//   initialize(context)          = the app's diagnostics start-up
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import java.util.UUID

object LauncherHelpers {

    @JvmStatic
    fun getCompatDrawable(context: Context, resId: Int): Drawable? = context.getDrawable(resId)

    /**
     * Delivery key of a diagnostics report: the name-based UUID of source, severity, payload and
     * record id joined by '|'. An event with no record id gets a blank key, so each such event
     * is its own report (buildDelivery gives it a random id).
     */
    @JvmStatic
    fun reportDeliveryKey(source: String?, severity: Any?, payload: String?, id: Any?): String =
        if (id == null) "" else UUID.nameUUIDFromBytes("$source|$severity|$payload|$id".toByteArray(Charsets.UTF_8)).toString()

    /** The contacts a search keeps (ContactRepository.filter: name, or the number's digits). */
    @JvmStatic
    fun filterItems(items: List<*>, query: String): List<*> = ContactRepository.filter(items, query)

    /**
     * Start-up of the app's diagnostics for any entry point (the application, the boot
     * receiver): attaches the diagnostics log to the application context, which loads the log
     * saved by the previous process. Later calls do nothing more.
     */
    @JvmStatic
    fun initialize(context: Context) {
        DiagnosticLogger.attach(context)
    }
}
