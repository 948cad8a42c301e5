/*
 * Pairs a Context with a CompletionGate; wrapping a wrapper keeps only the new gate and drops the
 * old one.
 */
package unnamed;

public final class ContextWrapper implements Context
{
	public final CompletionGate gate;
	public final Context delegate;

	public ContextWrapper(Context context, CompletionGate gate)
	{
		this.gate = gate;
		// Unwrap nested wrappers so the delegate is never a ContextWrapper itself
		this.delegate = context instanceof ContextWrapper that ? that.delegate : context;
	}
}
