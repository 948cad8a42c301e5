/*
 * Single public Float field, read and replaced directly by callers.
 */
package unnamed;

/** Mutable holder for a nullable Float. */
public final class FloatHolder
{
	public Float value;
}
