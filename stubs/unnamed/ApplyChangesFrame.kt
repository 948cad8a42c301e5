/*
 * Stand-in for the body of the recomposer's frame: takes the holder's invalidated sessions,
 * recomposes each against the changed values, applies the changes of those that have any and
 * tells them the changes were applied. A failure resets the loop's state through
 * CacheSyncCoroutine.clearAll before it is thrown on.
 */
package unnamed

import androidx.collection.MutableScatterSet

class ApplyChangesFrame(
    private val holder: CompositionHolder,
    modified: MutableScatterSet<Any?>?,
    composed: MutableScatterSet<Any?>?,
    toRecompose: ArrayList<Any?>?,
    toInsert: ArrayList<Any?>?,
    toLateApply: MutableScatterSet<Any?>?,
    toApply: ArrayList<Any?>?,
    toComplete: MutableScatterSet<Any?>?,
    modifiedView: Batch?
) : (Long) -> Any? {
    private val modified = modified!!
    private val composed = composed!!
    private val toRecompose = toRecompose!!
    private val toInsert = toInsert!!
    private val toLateApply = toLateApply!!
    private val toApply = toApply!!
    private val toComplete = toComplete!!
    private val modifiedView = modifiedView!!

    override fun invoke(frameTime: Long): Any? {
        synchronized(holder.lock) {
            toRecompose.addAll(holder.invalidations)
            holder.invalidations.clear()
        }
        try {
            for (session in toRecompose) {
                if ((session as Session).recompose(modifiedView)) toApply.add(session)
                composed.add(session)
            }
            toRecompose.clear()
            for (session in toApply) toComplete.add(session)
            for (session in toApply) (session as Session).applyChanges()
            toApply.clear()
            toComplete.forEach { (it as Session).markApplied() }
            toComplete.clear()
        } catch (e: Exception) {
            CacheSyncCoroutine.clearAll(holder, toRecompose, toInsert, toApply, toLateApply, toComplete, composed, modified)
            throw e
        }
        composed.clear()
        modified.clear()
        return frameTime
    }
}
