/*
 * Builds one TransitionRun lazily and registers its entry in the request's pending list. Every
 * later obtain call refreshes the run's endpoints and segment.
 */
package unnamed;

/**
 * Creates a TransitionRun on first use and keeps it in state.
 */
public final class TransitionCache
{
	public final PictureLoaderRequest request;
	public final TypeConverter registry;
	public final MutableState state = Metrics.newState(null);

	public TransitionCache(PictureLoaderRequest request, TypeConverter registry, String placeholder)
	{
		this.request = request;
		this.registry = registry;
	}

	public final TransitionRun obtain(CompletionGate from, Object data, Layout2 vector, CompletionGate current)
	{
		TransitionRun tr;
		tr = (TransitionRun) state.getValue();
		if (tr == null)
		{
			PictureLoaderRequest r = request;
			Object placeholder = current.invoke(r.getCurrentState());
			Object error = current.invoke(r.getCurrentState());
			TypeConverter async = registry;
			// The value from the current state is converted through the registry and reset before
			// the entry is built.
			Layout2 transition = async.convert.invoke(error);
			transition.reset();
			TransitionEntry newTransition = new TransitionEntry(r, placeholder, transition, async);
			tr = new TransitionRun(this, newTransition, from, current);
			state.setValue(tr);
			r.pending.add(newTransition);
		}
		// Runs on every call, not only the first, so a cached run always follows the latest from
		// and current gates.
		tr.to = current;
		tr.from = from;
		tr.update(request.getSegment(), data, vector);
		return tr;
	}
}
