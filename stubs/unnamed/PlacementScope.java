/*
 * Stand-in for Compose's placement scope under another name (PlacementContext does the placing):
 * g hands a coordinator it places whether this scope places in a motion frame.
 */
package unnamed;

public class PlacementScope extends PlacementContext {
    public boolean motionFrame;

    public void g(NodeCoordinator coordinator) {
        coordinator.motionFrame = motionFrame;
    }
}
