/*
 * Edit command that deletes up to a given number of characters after the cursor and before the
 * selection start, clamped to the text bounds. Both lengths must be non-negative; otherwise ArgumentCheckFailure.throwIllegalArgument
 * is called with a message naming both values. It deletes after the cursor first and then before
 * the selection start, so the second deletion reads buffer.b after the first has run.
 */
package unnamed;

public final class DeleteSurroundingTextCommand implements EditCommand {
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    public DeleteSurroundingTextCommand(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;

        boolean valid = false;
        if (lengthBeforeCursor >= 0 && lengthAfterCursor >= 0) {
            valid = true;
        }

        if (!valid) {
            ArgumentCheckFailure.throwIllegalArgument("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + lengthBeforeCursor + " and " + lengthAfterCursor
                    + " respectively.");
        }
    }

    @Override
    public final void a(EditingBuffer buffer) {
        int cursor = buffer.c;
        PartialGapBuffer text = buffer.a;
        int after = this.lengthAfterCursor;

        // Clamp to the text length if the addition overflows
        int end = cursor + after;
        // Sign test for int addition overflow: the result's sign differs from both operands only
        // when the sum wrapped.
        if (((cursor ^ end) & (after ^ end)) < 0) {
            end = text.b();
        }
        // For example, text of length 10, c = 4 and after = 3 deletes [4,7); with after = 20, end
        // 24 is cut to 10, deleting [4,10).
        buffer.a(buffer.c, Math.min(end, text.b()));

        int selectionStart = buffer.b;
        int before = this.lengthBeforeCursor;
        int start = selectionStart - before;

        // Clamp to zero if the subtraction overflows
        if (((before ^ selectionStart) & (selectionStart ^ start)) < 0) {
            start = 0;
        }
        // For example, b = 4 and before = 6 gives start -2, which becomes 0, so [0,4) is deleted;
        // a length of 0 deletes an empty range.
        buffer.a(Math.max(0, start), buffer.b);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteSurroundingTextCommand)) {
            return false;
        }

        DeleteSurroundingTextCommand deleteSurroundingTextCommand = (DeleteSurroundingTextCommand) obj;
        return this.lengthBeforeCursor == deleteSurroundingTextCommand.lengthBeforeCursor
                && this.lengthAfterCursor == deleteSurroundingTextCommand.lengthAfterCursor;
    }

    @Override
    public final int hashCode() {
        // Simple 31-based combination of the two lengths, consistent with equals.
        return (this.lengthBeforeCursor * 31) + this.lengthAfterCursor;
    }

    @Override
    public final String toString() {
        return ComposeAndDataClassHelpers.dataClassText("DeleteSurroundingTextCommand(lengthBeforeCursor=", this.lengthBeforeCursor, ", lengthAfterCursor=", this.lengthAfterCursor, ")");
    }
}
