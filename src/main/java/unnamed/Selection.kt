package unnamed

/** A chosen place: key (the city name) with its coordinates (primary = latitude, secondary = longitude). */
data class Selection(val key: String, val primary: Double, val secondary: Double)
