package unnamed

import kotlinx.coroutines.CoroutineScope

/** Passes [value] for [target] on to the relay's sink. */
private suspend fun CoroutineScope.forwardValue(relay: FlowRelay, target: RelayTarget, value: Any?) {
    relay.sink.send(target, value)
}

/** Collects the relay's source with a collector bound to this scope and [target]. */
private suspend fun CoroutineScope.collectScoped(relay: FlowRelay, target: RelayTarget) {
    val latest = ValueRef()
    // The collector gets this scope and target, so forwarded values are sent within it.
    relay.source.collect(RelayCollector(latest, this, relay, target))
}
