/*
 * Stand-in: holds a text field's last layout, when there is one, and what its text is measured with;
 * as a FieldFocus, whether the field has the focus.
 */
package unnamed;

public class TextLayoutHolder extends FieldFocus {
    public Object layout;
    public TextMeasureSpec measureSpec;
}
