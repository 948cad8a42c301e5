/*
 * Stand-in for Compose's semantics property receiver: the properties written to it, by name.
 */
package unnamed;

import java.util.HashMap;

public final class SemanticsReceiver {
    public final HashMap<String, Object> properties = new HashMap<>();
}
