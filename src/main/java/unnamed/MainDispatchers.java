/*
 * Fixes the default delay scheduler once, during class initialization, from the
 * kotlinx.coroutines.main.delay system property.
 */
package unnamed;

/**
 * Holds the delay scheduler used by default.
 */
public abstract class MainDispatchers
{
	/**
	 * The main dispatcher when the kotlinx.coroutines.main.delay property is "true" and a main
	 * dispatcher is present, otherwise [DefaultDelayScheduler].
	 */
	public static final DelayScheduler defaultDelay;

	static
	{
		DelayScheduler delay;
		int marker = ThreadInfo.value;
		String property = null;
		try
		{
			// If reading the property is forbidden, it stays null and the default scheduler is
			// used.
			property = System.getProperty("kotlinx.coroutines.main.delay");
		} catch (SecurityException e)
		{
		}
		// An absent property, or any text other than true ignoring case, picks
		// DefaultDelayScheduler.
		if (property != null ? !Boolean.parseBoolean(property) : true)
		{
			delay = DefaultDelayScheduler.INSTANCE;
		} else
		{
			MainDispatcherLoader loader = MainDispatcherLoaderHolder.loader;
			MainDispatcher main = MainDispatcherFactory.dispatcher;
			delay = main;
			MainDispatcher inner = main != null ? main.inner : null;
			if (delay == null)
			{
				delay = DefaultDelayScheduler.INSTANCE;
			}
		}
		defaultDelay = delay;
	}
}
