/*
 * Continuation that records each resume result, sets the top bit of label and passes itself to
 * CoroutineUtils.resumeWith.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends SuspendFrame
{
	public ComposeState owner;

	public ResumeContinuation(Continuation continuationBody)
	{
		super(continuationBody);
	}

	public Object resumeResult;
	public int label;

	@Override
	public final Object invokeSuspend(Object result)
	{
		resumeResult = result;
		this.label |= -2147483648;
		return CoroutineUtils.resumeWith(0L, null, this);
	}
}
