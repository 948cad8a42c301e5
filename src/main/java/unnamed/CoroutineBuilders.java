/*
 * kotlinx's withContext in the continuation-passing form that blocks written as state machines
 * call: runs block (a suspending function of the scope) in context and resumes continuation with its value;
 * launch starts block in a new coroutine of the scope.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class CoroutineBuilders
{
	public static Object withContext(CoroutineContext context, Object block, Continuation<Object> continuation)
	{
		return BuildersKt.withContext(context, (Function2<? super CoroutineScope, ? super Continuation<Object>, ?>) block, continuation);
	}

	/** kotlinx's launch, block a suspending function of the scope; defaults as Coroutines.launch takes them. */
	public static Job launch(CoroutineScope scope, CoroutineContext context, Object block, int defaults)
	{
		return Coroutines.launch(scope, context, (Function2) block, defaults);
	}

	/** withContext under the name a task's caller uses. */
	public static Object runTask(CoroutineContext context, Object block, Continuation<Object> continuation)
	{
		return withContext(context, block, continuation);
	}
}
