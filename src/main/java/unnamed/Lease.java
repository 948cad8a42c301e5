/*
 * Something held for a while and given up by cancel (ActionRunner's action 2).
 */
package unnamed;

public interface Lease {
    void cancel();
}
