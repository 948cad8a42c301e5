/*
 * Stand-in for the semantics property receiver: the properties a semantics block sets, by name.
 */
package unnamed;

public class uf1 extends java.util.HashMap<String, Object> {
}
