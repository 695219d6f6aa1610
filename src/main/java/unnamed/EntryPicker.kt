package unnamed

/** A picker of app entries (CoroutineTask case 5): selection holds the ids (package names) chosen. */
class EntryPicker(@JvmField val selection: PickerSelection)

/** The ids chosen in a picker. */
class PickerSelection {
    private val ids = LinkedHashSet<String>()

    @Synchronized fun getSelectedIds(): Set<String> = LinkedHashSet(ids)

    @Synchronized fun toggle(id: String) { if (!ids.remove(id)) ids.add(id) }
}
