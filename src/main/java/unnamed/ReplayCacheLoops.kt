/*
 * The owner of replayCommands (ReplayCacheLoop.kt): the commands a sharing start sends for a
 * subscriber count, UpdateMode being kotlinx's SharingCommand. Nothing in the program shares a
 * flow with it, so it holds no members.
 */
package unnamed

import kotlinx.coroutines.flow.SharingCommand

typealias UpdateMode = SharingCommand

class ReplayCacheLoop
