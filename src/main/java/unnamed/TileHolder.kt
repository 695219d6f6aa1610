package unnamed

// The video contact row and adapter under the names SuspendTask (case 4) reads: icon = avatar,
// c() = the row's adapter position, d.f = the adapter's current items.
typealias TileHolder = VideoContactViewHolder
typealias TileAdapter = VideoContactAdapter

val VideoContactViewHolder.icon: android.widget.ImageView get() = avatar
fun VideoContactViewHolder.c(): Int = bindingAdapterPosition
val VideoContactAdapter.d: ListDiffer get() = differ
val ListDiffer.f: List<*> get() = readOnlyList
