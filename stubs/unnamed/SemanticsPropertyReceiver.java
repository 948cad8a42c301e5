/*
 * Stand-in for the semantics property receiver: the properties a semantics block sets, by name.
 */
package unnamed;

public class SemanticsPropertyReceiver extends java.util.HashMap<String, Object> {
}
