/*
 * Stateless singleton whose only behaviour is printing as Idle().
 */
package unnamed;

public final class IdleMarker extends BitUtils
{
	public static final IdleMarker INSTANCE = new IdleMarker();

	@Override
	public final String toString()
	{
		return "Idle()";
	}
}
