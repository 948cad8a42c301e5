/*
 * Stand-in for Compose's scroll observation scope: the position of one scrolling node (read as a
 * state), the position last sent, and f, the scopes being watched (it is watched while it is in f).
 */
package unnamed;

import java.util.List;

public final class ScrollObservationScope {
    public final List<ScrollObservationScope> f;
    public final Function0Adapter position;
    public Float lastPosition;

    public ScrollObservationScope(List<ScrollObservationScope> f, Function0Adapter position) {
        this.f = f;
        this.position = position;
        f.add(this);
    }
}
