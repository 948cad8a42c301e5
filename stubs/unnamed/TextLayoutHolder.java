/*
 * Stand-in: holds a text field's last layout, when there is one.
 */
package unnamed;

public class TextLayoutHolder {
    public Object layout;
}
