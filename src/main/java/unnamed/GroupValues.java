/*
 * The texts of a match's groups, in group order; a group that took part in no match is null.
 */
package unnamed;

import java.util.ArrayList;

public final class GroupValues extends ArrayList<String> {
}
