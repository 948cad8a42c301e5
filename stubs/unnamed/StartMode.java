/*
 * Stand-in: how a coroutine starts.
 */
package unnamed;

public enum StartMode {
    DEFAULT
}
