/*
 * Extension that hands the given collector to the receiver's e call.
 */
package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ChannelFlowOperator<*>.collectUndispatched(collector: FlowCollector<Any?>) {
    e(collector)
}
