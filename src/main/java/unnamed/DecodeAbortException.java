/*
 * Thrown on purpose to stop a decode once the header has told what was wanted.
 */
package unnamed;

public final class DecodeAbortException extends RuntimeException {
    public DecodeAbortException() {
        super("Decoding stopped after the header");
    }
}
