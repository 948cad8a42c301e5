/*
 * Placeable wrapper around an optional AbstractSnapshot delegate. Most calls forward to the delegate, or to
 * SnapshotFunctions.GLOBAL when the delegate is null. The wrapper's own observer chain is built once at construction
 * by combining the given observer with the delegate's, or with SnapshotFunctions.GLOBAL's when the delegate is
 * missing. u() returns a new AbstractSnapshot for a further observer. Closing marks this instance and closes
 * the delegate only when propagateClose is set.
 */
package unnamed;

public final class DelegatingPlaceable extends AbstractSnapshot {
    public final AbstractSnapshot delegate;
    public final boolean trackPlacement;
    public final boolean propagateClose;
    public Function1Adapter coordinates;
    public final long createdAt;

    public DelegatingPlaceable(AbstractSnapshot delegate, Function1Adapter observer, boolean trackPlacement, boolean propagateClose) {
        super(0L, SnapshotIdSet.EMPTY);
        Function1Adapter parentObserver;
        this.delegate = delegate;
        this.trackPlacement = trackPlacement;
        this.propagateClose = propagateClose;
        if (delegate != null) {
            parentObserver = delegate.e();
        } else {
            parentObserver = null;
        }
        // Falls back to SnapshotFunctions.GLOBAL's e when there is no delegate or the delegate reports none, so the
        // chain always has a parent.
        if (parentObserver == null) {
            parentObserver = SnapshotFunctions.GLOBAL.e;
        }
        this.coordinates = SnapshotFunctions.mergedObserver(observer, parentObserver, trackPlacement);
        this.createdAt = OpenNodeUpdater.currentThreadId();
    }

    @Override
    public final void c() {
        // Marks this wrapper closed before optionally closing the delegate, so the flag is set
        // even when propagateClose is false.
        this.c = true;
        if (this.propagateClose) {
            AbstractSnapshot delegate = this.delegate;
            if (delegate != null) {
                delegate.c();
            }
        }
    }

    @Override
    public final SnapshotIdSet d() {
        return getDelegate().d();
    }

    @Override
    public final Function1Adapter e() {
        return this.coordinates;
    }

    @Override
    public final boolean f() {
        return getDelegate().f();
    }

    @Override
    public final long g() {
        return getDelegate().g();
    }

    @Override
    public final Function1Adapter i() {
        return null;
    }

    @Override
    public final void k() {
        // Always throws: TuneAndCastChecks.throwUnsupported() is called and, if it returns, throw null raises a
        // NullPointerException. k and l are therefore not usable on this type.
        TuneAndCastChecks.throwUnsupported();
        throw null;
    }

    @Override
    public final void l() {
        TuneAndCastChecks.throwUnsupported();
        throw null;
    }

    @Override
    public final void m() {
        getDelegate().m();
    }

    @Override
    public final void n(StateObject ll) {
        getDelegate().n(ll);
    }

    @Override
    public final AbstractSnapshot u(Function1Adapter observer) {
        Function1Adapter merged = SnapshotFunctions.mergedObserver(observer, this.coordinates, true);
        // Without placement tracking, the delegate gets no observer and SnapshotFunctions.nextSnapshotId wraps its result
        // with the merged chain. With tracking, the merged chain goes straight to the delegate.
        if (!this.trackPlacement) {
            return SnapshotFunctions.transparentSnapshot(getDelegate().u(null), merged, true);
        }
        return getDelegate().u(merged);
    }

    public final AbstractSnapshot getDelegate() {
        AbstractSnapshot delegate = this.delegate;
        if (delegate == null) {
            return SnapshotFunctions.GLOBAL;
        }
        return delegate;
    }
}
