/*
 * Hands a source item to a collector, either wrapped in a SourceItemUpdate or as it is.
 */
package unnamed

/** Passes [item] to [collector] wrapped in a [SourceItemUpdate]. */
internal suspend fun sendUpdate(item: SourceItem, collector: SourceCollector) {
    collector.accept(SourceItemUpdate(item))
}

/** Passes [item] to [collector] unchanged. */
internal suspend fun sendItem(collector: SourceCollector, item: SourceItem) {
    collector.accept(item)
}
