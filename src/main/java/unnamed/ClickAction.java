/*
 * Kind 5: whether a choice of the picture shown can be taken: the original always, the result
 * once it has a picture.
 */
package unnamed;

public final class ClickAction implements Function1Adapter {
    public final Object input;
    public final byte kind;

    public ClickAction(Object input, byte kind) {
        this.input = input;
        this.kind = kind;
    }

    @Override
    public Object i(Object choice) {
        return Boolean.TRUE.equals(choice) || input != null;
    }
}
