/*
 * A suspending block with a receiver (SuspendFunction2): invoke(receiver, continuation).
 */
package unnamed;

public interface SuspendBlock2 extends SuspendFunction2 {
}
