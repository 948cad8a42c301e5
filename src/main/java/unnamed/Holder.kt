/*
 * A box for one value that a coroutine step or a task fills and another reads (kotlin's ObjectRef
 * in the form these files use), and the list of items a holder may carry.
 */
package unnamed

class Holder : ComposeState()

class ItemProvider(@JvmField val items: List<Any?>)
