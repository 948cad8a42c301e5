/*
 * Stand-in for Compose's text edit command: a change applied to an editing buffer.
 */
package unnamed;

public interface EditCommand {
    void a(EditingBuffer buffer);
}
