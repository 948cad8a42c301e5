/*
 * Stand-in: a text with its styled spans; only the text is kept.
 */
package unnamed;

public final class AnnotatedText {
    public final String text;

    public AnnotatedText(String text) {
        this.text = text;
    }
}
