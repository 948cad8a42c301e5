/*
 * kotlinx's withContext in the continuation-passing form that blocks written as state machines
 * call: runs block (a suspending function of the scope) in context and resumes continuation with its value.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineBuilders
{
	public static Object withContext(CoroutineContext context, Object block, Continuation<Object> continuation)
	{
		return BuildersKt.withContext(context, (Function2<? super CoroutineScope, ? super Continuation<Object>, ?>) block, continuation);
	}
}
