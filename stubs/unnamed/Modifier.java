/*
 * Stand-in: the Compose modifier under another name; ModifierChain does the work.
 */
package unnamed;

public interface Modifier {
    Modifier then(Modifier other);

    /** A box laid out with this modifier, as a composable (SwitchLambda's kind 4): its node; nothing is drawn. */
    default void apply(Object content, Comparable key, Composer composer, int changed) {
        Boxes.emptyBox(this, composer, changed);
    }
}
