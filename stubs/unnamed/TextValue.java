/*
 * Stand-in: a text field's value: its text and its selection (start in the high 32 bits, end in
 * the low ones).
 */
package unnamed;

public final class TextValue {
    public final AnnotatedText text;
    public final long selection;

    public TextValue(AnnotatedText text, long selection) {
        this.text = text;
        this.selection = selection;
    }
}
