/*
 * Stand-in: the semantics modifier; its properties are worked out and kept with the element.
 */
package unnamed;

import java.util.HashMap;
import kotlin.jvm.functions.Function1;

public final class SemanticsModifiers {
    public static ModifierChain semantics(Modifier modifier, boolean mergeDescendants, Function1 properties) {
        HashMap<String, Object> values = new SemanticsPropertyReceiver();
        properties.invoke(values);
        return ModifierCompanion.INSTANCE.c(modifier).c(new ModifierChain("semantics", values));
    }
}
