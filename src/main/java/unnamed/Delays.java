/*
 * kotlinx.coroutines' delay under the name that callers written as state machines use: waits
 * millis and then resumes continuation.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;

public final class Delays
{
	public static Object delay(long millis, Continuation<? super Unit> continuation)
	{
		return DelayKt.delay(millis, continuation);
	}
}
