/*
 * The dispatcher that work off the main thread runs on: kotlinx's shared Default pool.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class BackgroundDispatcher
{
	public static final CoroutineDispatcher INSTANCE = Dispatchers.getDefault();
}
