package app.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow mapping each value of [source] as [MappingCollector] does; the flow's [kind] is one below
 * the collector's mode (4: the call's remote address, 5: pending provision, 6: the call screen's look).
 */
class SettingsLambda(val source: Flow<*>, val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = source.collect(MappingCollector(collector, kind + 1))
}
