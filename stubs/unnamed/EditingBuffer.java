/*
 * Stand-in for Compose's editing buffer: the text (a) with its selection from b to c. a(start,
 * end) deletes a range, moving the selection ends as the text before them shrinks.
 */
package unnamed;

public final class EditingBuffer {
    public final PartialGapBuffer a;
    public int b;
    public int c;

    public EditingBuffer(PartialGapBuffer text, int selectionStart, int selectionEnd) {
        this.a = text;
        this.b = selectionStart;
        this.c = selectionEnd;
    }

    public void a(int start, int end) {
        int from = Math.min(start, end);
        int to = Math.max(start, end);
        a.text.delete(from, to);
        b = afterDelete(b, from, to);
        c = afterDelete(c, from, to);
    }

    private static int afterDelete(int offset, int from, int to) {
        if (offset <= from) {
            return offset;
        }
        return offset >= to ? offset - (to - from) : from;
    }
}
