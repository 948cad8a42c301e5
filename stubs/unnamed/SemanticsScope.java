/*
 * Stand-in for a semantics property receiver with one boolean flag to set.
 */
package unnamed;

public interface SemanticsScope {
    void setFlag(boolean value);
}
