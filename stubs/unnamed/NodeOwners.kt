/*
 * Stand-in for the owner of attached Compose UI nodes (the host view, which is not rebuilt): it
 * keeps the transform last applied to each node.
 */
package unnamed

object NodeOwners {
    private val owner = NodeOwner()

    @JvmStatic
    fun ownerOf(node: NodeHandle): NodeOwner = owner
}

class NodeOwner {
    val transforms = HashMap<NodeHandle, FloatArray>()

    fun applyTransform(node: NodeHandle, values: FloatArray) {
        transforms[node] = values.copyOf()
    }
}
