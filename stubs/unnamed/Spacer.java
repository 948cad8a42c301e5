/*
 * Stand-in: a choice chip: a node that runs onClick when tapped, holding its label's content.
 */
package unnamed;

public final class Spacer {
    public static void place(ImageFormat value, int selected, Supplier onClick, SuspendFunction2 label, Composer composer, int changed) {
        composer.startNode(new ModifierChain("tap", onClick));
        label.invoke(composer, 0);
        composer.p(true);
    }
}
