/*
 * The pointer that a page follows: its key, -1 when none is pressed, and its last packed position.
 */
package unnamed

class PageRepository {
    var key: Long = -1L
    var offset: Long = 0L
}
