/*
 * Stand-in for the Compose modifier (shrunk name ModifierChain; Modifier and UiModifier are its other names):
 * an ordered list of elements. An element made here carries a kind and a value; the node it ends
 * on keeps the value of the kinds it acts on ("tap", "valueChange", "pointerInput", "text") and
 * nothing is drawn or measured for the others. A subclass instance is one element by itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ModifierChain implements UiModifier {
    public final String kind;
    public final Object value;
    final Modifier[] elements;

    /** A single element of the given kind. */
    public ModifierChain(String kind, Object value) {
        this.kind = kind;
        this.value = value;
        this.elements = new Modifier[] {this};
    }

    /** A subclass instance stands for one element of its own. */
    protected ModifierChain() {
        this(null, null);
    }

    ModifierChain(Modifier[] elements) {
        this.kind = null;
        this.value = null;
        this.elements = elements;
    }

    public List<Modifier> elements() {
        return Arrays.asList(elements);
    }

    /** This modifier's elements followed by the other's. */
    public ModifierChain c(Modifier other) {
        Modifier[] more = other instanceof ModifierChain ? ((ModifierChain) other).elements : new Modifier[] {other};
        if (more.length == 0) return this;
        if (elements.length == 0 && other instanceof ModifierChain) return (ModifierChain) other;
        ArrayList<Modifier> all = new ArrayList<>(Arrays.asList(elements));
        all.addAll(Arrays.asList(more));
        return new ModifierChain(all.toArray(new Modifier[0]));
    }

    @Override
    public ModifierChain then(Modifier other) {
        return c(other);
    }

    /** The value of the last element of this kind, or null. */
    public Object find(String kind) {
        Object found = null;
        for (Modifier element : elements) {
            if (element instanceof ModifierChain && kind.equals(((ModifierChain) element).kind)) found = ((ModifierChain) element).value;
        }
        return found;
    }
}
