/*
 * The parts an AbstractRequestHandler is made of: where its requests come from, who listens, a
 * small buffer, and the registry whose entries are told of a change.
 */
package unnamed


interface RequestSource

interface RequestListener

class PairBox(val capacity: Int)

interface Registry {
    val entries: List<Any?>
}

interface RegistryEntry {
    fun notifyChange()
}
