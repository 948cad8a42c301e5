/*
 * Stand-in: the scope of a row's content.
 */
package unnamed;

public final class ComposeIcon {
    public static final ComposeIcon INSTANCE = new ComposeIcon();
}
