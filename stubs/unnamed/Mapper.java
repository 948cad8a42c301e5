/*
 * Stand-in for Compose UI's parent-data modifier: gives the parent data a child carries after it.
 */
package unnamed;

public interface Mapper {
    Object bindResult(Object value);
}
