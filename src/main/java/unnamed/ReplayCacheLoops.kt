/*
 * The owner of replayCommands (ReplayCacheLoop.kt): the commands a sharing start sends for a
 * subscriber count, kotlinx's SharingCommand. Nothing in the program shares a
 * flow with it, so it holds no members.
 */
package unnamed

class ReplayCacheLoop
