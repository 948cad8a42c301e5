/*
 * Stand-in: a list item; emits a node with the modifier (its tap action included) that holds the
 * headline, overline, supporting, leading and trailing contents that are given, in that order.
 */
package unnamed;

public final class ListItems {
    public static void listItem(m70 headline, Modifier modifier, m70 overline, m70 supporting, m70 leading, m70 trailing, Composer composer, int changed, int defaults) {
        composer.startNode(modifier);
        for (m70 content : new m70[] {overline, headline, supporting, leading, trailing}) {
            if (content != null) content.h(composer, 0);
        }
        composer.p(true);
    }
}
