/*
 * Stand-in for an entry of the linked map a30: g links the next entry, h the previous one.
 */
package unnamed;

public class rb1 {
    public rb1 g;
    public rb1 h;
}
