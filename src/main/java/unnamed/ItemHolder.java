/*
 * Holds a u61 source, a value and an ArrayList of items, with no logic.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemHolder {
    public u61 source;
    public Object value;
    public ArrayList items;
}
