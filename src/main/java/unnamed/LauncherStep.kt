package unnamed

import android.content.Context
import android.net.Uri
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Small suspend steps of LauncherTask: kind 1 deletes a contact's photo file and its cached
 * bitmaps (value = its path or file: URI, first = a Context; true when a file was removed); kind
 * 4 is the DataStore data flow's dropWhile test (value = the state first emitted: a Data state
 * not newer than it is dropped).
 */
class LauncherStep : suspend (Any?) -> Any? {
    val kind: Int
    val value: Any?
    val first: Any?

    constructor(value: Any?, first: Any?, completion: Continuation<*>?, kind: Int) {
        this.kind = kind; this.value = value; this.first = first
    }

    constructor(value: Any?, completion: Continuation<*>?, kind: Int) : this(value, null, completion, kind)

    override suspend fun invoke(arg: Any?): Any? = when (kind) {
        1 -> {
            val photo = value as String?
            // The photo's cached bitmaps go with it.
            if (!photo.isNullOrBlank()) AppIconCache.clearForUri(Uri.parse(photo))
            val path = if (photo.isNullOrBlank()) null else if (photo.startsWith("/")) photo
                else Uri.parse(photo).takeIf { it.scheme == "file" }?.path
            // Only the app's own files are removed; a content URI belongs to another app.
            val file = path?.let { File(it) }
            val own = (first as Context?)?.filesDir?.parentFile?.canonicalPath
            file != null && own != null && file.canonicalPath.startsWith(own) && file.delete()
        }
        else -> arg is Data && arg.version <= (value as StoreState).version
    }
}
