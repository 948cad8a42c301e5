/*
 * Stand-in: a list item; emits a node with the modifier (its tap action included) that holds the
 * headline, overline, supporting, leading and trailing contents that are given, in that order.
 */
package unnamed;

public final class ListItems {
    public static void listItem(Function2Adapter headline, Modifier modifier, Function2Adapter overline, Function2Adapter supporting, Function2Adapter leading, Function2Adapter trailing, Composer composer, int changed, int defaults) {
        composer.startNode(modifier);
        for (Function2Adapter content : new Function2Adapter[] {overline, headline, supporting, leading, trailing}) {
            if (content != null) content.h(composer, 0);
        }
        composer.p(true);
    }
}
