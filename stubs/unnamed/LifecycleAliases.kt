// Stand-ins for the served androidx.lifecycle names as the Kotlin files spell them (obfuscated):
// ax = Lifecycle.State, zw = Lifecycle.Event, ex = LifecycleEventObserver. Pure aliases of the
// served classes (no Java file uses these names).
package unnamed

typealias ax = androidx.lifecycle.Lifecycle.State

typealias zw = androidx.lifecycle.Lifecycle.Event

typealias ex = androidx.lifecycle.LifecycleEventObserver
