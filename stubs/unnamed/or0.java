/*
 * Stand-in for the Compose modifier (shrunk name or0; Modifier and UiModifier are its other names):
 * an ordered list of elements. An element made here carries a kind and a value; the node it ends
 * on keeps the value of the kinds it acts on ("tap", "valueChange", "pointerInput", "text") and
 * nothing is drawn or measured for the others. A subclass instance is one element by itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class or0 implements UiModifier {
    public final String kind;
    public final Object value;
    final Modifier[] elements;

    /** A single element of the given kind. */
    public or0(String kind, Object value) {
        this.kind = kind;
        this.value = value;
        this.elements = new Modifier[] {this};
    }

    /** A subclass instance stands for one element of its own. */
    protected or0() {
        this(null, null);
    }

    or0(Modifier[] elements) {
        this.kind = null;
        this.value = null;
        this.elements = elements;
    }

    public List<Modifier> elements() {
        return Arrays.asList(elements);
    }

    /** This modifier's elements followed by the other's. */
    public or0 c(Modifier other) {
        Modifier[] more = other instanceof or0 ? ((or0) other).elements : new Modifier[] {other};
        if (more.length == 0) return this;
        if (elements.length == 0 && other instanceof or0) return (or0) other;
        ArrayList<Modifier> all = new ArrayList<>(Arrays.asList(elements));
        all.addAll(Arrays.asList(more));
        return new or0(all.toArray(new Modifier[0]));
    }

    @Override
    public or0 then(Modifier other) {
        return c(other);
    }

    /** The value of the last element of this kind, or null. */
    public Object find(String kind) {
        Object found = null;
        for (Modifier element : elements) {
            if (element instanceof or0 && kind.equals(((or0) element).kind)) found = ((or0) element).value;
        }
        return found;
    }
}
