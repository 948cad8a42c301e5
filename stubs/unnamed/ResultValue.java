/*
 * Stand-in for the one value a ResultListener is given.
 */
package unnamed;

public final class ResultValue {
    public final Object value;

    public ResultValue(Object value) {
        this.value = value;
    }
}
