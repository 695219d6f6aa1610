package unnamed

/** A picker of app entries (CoroutineTask case 5): selection holds the ids (package names) chosen. */
class EntryPicker(@JvmField val selection: PickerSelection)

/** The ids chosen in a picker. */
class PickerSelection(private val ids: Set<String>) {
    fun getSelectedIds(): Set<String> = ids
}
