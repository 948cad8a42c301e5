/*
 * Where a picture's bytes come from.
 */
package unnamed;

public interface ByteSource {
}
