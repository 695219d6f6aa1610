package unnamed

/** Holds the current Selection (null when none is chosen). */
class SelectionStore {
    @Volatile private var selection: Selection? = null

    fun current(): Selection? = selection

    fun select(value: Selection?) { selection = value }
}
