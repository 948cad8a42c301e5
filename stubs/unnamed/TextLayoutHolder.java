/*
 * Stand-in: holds a text field's last layout, when there is one, and what its text is measured with.
 */
package unnamed;

public class TextLayoutHolder {
    public Object layout;
    public TextMeasureSpec measureSpec;
}
